/*
 * Carries popup screen flags read from the screen key of PopupNoteDTO.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * The flags are nullable Booleans, so an absent key reads as null rather than false.
 */
data class PopupScreenDTO(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("popup_mode")
    val popupMode: Boolean? = null,
    @SerializedName("close_button")
    val closeButton: Boolean? = null,
)
