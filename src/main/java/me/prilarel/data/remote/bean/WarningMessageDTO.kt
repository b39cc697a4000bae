/*
 * Holds one Gson-parsed response split into optional sections, each under its own JSON key; a key
 * missing from the JSON leaves that section null.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys, such as apisDTO reading the api list.
 */
data class WarningMessageDTO(
    @SerializedName("notes") val notes: NoteDataDTO? = null,
    @SerializedName("agreements") val agreementData: AgreementsDataDTO? = null,
    @SerializedName("cameras") val cameraData: CamerasDataDTO? = null,
    @SerializedName("tutorials") val tutorialsData: TutorialsDataDTO? = null,
    @SerializedName("banners") val bannersData: BannersDataDTO? = null,
    @SerializedName("dialog") val dialogDTO: DialogDTO? = null,
    @SerializedName("api") val apisDTO: List<ApiDTO>? = null,
    @SerializedName("fields") val fields: FieldDTO? = null
)
