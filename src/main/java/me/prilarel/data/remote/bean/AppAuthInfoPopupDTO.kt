/*
 * Gson maps one popup JSON object onto this tree: the text fields directly, and the service, notes
 * and buttons objects into their own DTOs.
 */
package me.prilarel.data.remote.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field may be null, nested objects included, so each level needs a null check.
 */
@Keep
data class AppAuthInfoPopupDTO(
    @SerializedName("service")
    val service: AppAuthInfoPopupServiceDTO? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("cooperationTitle")
    val cooperationTitle: String? = null,

    @SerializedName("descriptionText")
    val descriptionText: String? = null,

    @SerializedName("notes")
    val notes: AppAuthInfoPopupNoteDTO? = null,

    @SerializedName("buttons")
    val buttons: AppAuthInfoPopupButtonDTO? = null
)
