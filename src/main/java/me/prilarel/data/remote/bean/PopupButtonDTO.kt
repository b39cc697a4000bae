/*
 * Carries a popup's OK-button caption, read from the button key of PopupNoteDTO.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class PopupButtonDTO(
    @SerializedName("caption_ok")
    val captionOk: String? = null
)
