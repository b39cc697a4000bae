/*
 * Holds optional card, PIN and token fields plus a required, normalized birthday.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

class QuavoVelParams(
    @SerializedName("cardno")
    val cardNo: String? = null,
    @SerializedName("pinno")
    val pinNo: String? = null,
    @SerializedName("authtoken")
    val authToken: String? = null,
    birthday: String
) {
    /**
     * Every slash is removed, so input 12/34/56 is stored as 123456.
     */
    @SerializedName("birthday")
    val birthday: String = birthday.replace("/", "")
}
