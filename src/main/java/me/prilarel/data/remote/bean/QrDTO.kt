package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * The QR code of the card pass: the encoded data and its texts.
 */
data class QrDTO(
    @SerializedName("data") val data: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("title") val title: String? = null
)
