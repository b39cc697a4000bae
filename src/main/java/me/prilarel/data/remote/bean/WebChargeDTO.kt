/*
 * Carries a URL plus its description as plain text and HTML; absent keys stay null.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class WebChargeDTO(
    @SerializedName("url") val url: String? = null,
    @SerializedName("descriptionText") val descriptionText: String? = null,
    @SerializedName("descriptionHtml") val descriptionHtml: String? = null
)
