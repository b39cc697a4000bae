/*
 * Groups optional notes, agreement, camera, tutorial, banner, dialog and field data into one
 * value.
 */
package me.prilarel.domain.pojo

data class WarningMessage(
    val notes: NoteData? = null,
    val agreementData: AgreementsData? = null,
    val cameraData: CamerasData? = null,
    val tutorialsData: TutorialsData? = null,
    val bannersData: BannersData? = null,
    val dialogMessage: DialogMessage? = null,
    val field: Fields? = null
)
