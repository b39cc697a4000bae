/*
 * Gson-mapped root that nests the other entity types, one per JSON key, so one parse fills the
 * whole tree.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so missing keys still parse; only api is a list.
 */
data class WarningMessageEntity(
    @SerializedName("notes")
    val notes: NoteDataEntity? = null,
    @SerializedName("agreements")
    val agreementData: AgreementsDataEntity? = null,
    @SerializedName("cameras")
    val cameraData: CamerasDataEntity? = null,
    @SerializedName("tutorials")
    val tutorialsData: TutorialsDataEntity? = null,
    @SerializedName("banners")
    val bannersData: BannersDataEntity? = null,
    @SerializedName("dialog")
    val dialogEntity: DialogEntity? = null,
    @SerializedName("api")
    val apisEntity: List<ApiEntity>? = null,
    @SerializedName("fields")
    val fields: FieldEntity? = null
)
