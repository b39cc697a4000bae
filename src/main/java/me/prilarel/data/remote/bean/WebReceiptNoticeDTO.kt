/*
 * Holds the title, description and button text nested under a receipt's notice key; any may be
 * null.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class WebReceiptNoticeDTO(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("button") val button: String? = null
)
