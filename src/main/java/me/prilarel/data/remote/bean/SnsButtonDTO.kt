/*
 * Holds the caption_ok button caption from Gson, null when the key is absent.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class SnsButtonDTO(
    @SerializedName("caption_ok")
    val captionOk: String? = null
)
