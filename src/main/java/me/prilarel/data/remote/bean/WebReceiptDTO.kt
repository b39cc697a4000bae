/*
 * Pairs a URL and screen name with an optional notice, parsed separately as WebReceiptNoticeDTO.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class WebReceiptDTO(
    @SerializedName("url") val url: String? = null,
    @SerializedName("notice") val notice: WebReceiptNoticeDTO? = null,
    @SerializedName("screenName") val screenName: String? = null
)
