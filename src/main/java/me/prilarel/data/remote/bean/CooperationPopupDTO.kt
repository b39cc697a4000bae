/*
 * Carries ten display strings, including two button labels, several titles and an icon path, which
 * Gson parses from JSON whose keys match each field name.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String that defaults to null, so callers must handle any label or path
 * being absent.
 */
data class CooperationPopupDTO(
    @SerializedName("agreementButtonText")
    val agreementButtonText: String? = null,
    @SerializedName("appIconPath")
    val appIconPath: String? = null,
    @SerializedName("appName")
    val appName: String? = null,
    @SerializedName("cancelButtonText")
    val cancelButtonText: String? = null,
    @SerializedName("cooperationTitle")
    val cooperationTitle: String? = null,
    @SerializedName("descriptionText")
    val descriptionText: String? = null,
    @SerializedName("developerName")
    val developerName: String? = null,
    @SerializedName("notesDescriptionText")
    val notesDescriptionText: String? = null,
    @SerializedName("notesTitle")
    val notesTitle: String? = null,
    @SerializedName("title")
    val title: String? = null
)
