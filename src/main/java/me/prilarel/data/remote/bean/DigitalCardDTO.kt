/*
 * Carries an access token with card and PIN numbers, read from "accessToken", "cardno" and
 * "pinno".
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class DigitalCardDTO(
    @SerializedName("accessToken")
    val accessToken: String? = null,
    @SerializedName("cardno")
    val cardNo: String? = null,
    @SerializedName("pinno")
    val pinNo: String? = null
)
