/*
 * Carries the direct mail flag, as a nullable string, under "directmailflg".
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

data class DirectMailParam(
    @SerializedName("directmailflg")
    val directmailflg: String? = null
)
