package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * The finish screen of a card integration confirmation, with the same fields as the confirm
 * screen.
 */
data class MajicaCalveRenConfirmFinishDTO(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("button") val confirmButton: String? = null,
    @SerializedName("button2") val cancelButton: String? = null
)
