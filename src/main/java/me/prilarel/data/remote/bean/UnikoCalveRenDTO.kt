package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * The answer of the uniko card authentication: the texts, the confirmation screen and its popup.
 */
data class UnikoCalveRenDTO(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("confirm") val confirm: UnikoIntegrateConfirmDTO? = null,
    @SerializedName("confirmPopup") val confirmPopup: UnikoIntegrateConfirmPopupDTO? = null
)
