/*
 * Exposes nullable data snapshots that are read as plain properties, plus one warning-message
 * request. That request, like those in the other interactors, returns an Observable of a ResultSet
 * paired with a String.
 */
package me.prilarel.domain.interactor

import io.reactivex.rxjava3.core.Observable as n
import kotlin.Pair
import me.prilarel.common.api.ResultSet
import me.prilarel.domain.pojo.AgreementsData
import me.prilarel.domain.pojo.BannerData
import me.prilarel.domain.pojo.CamerasData
import me.prilarel.domain.pojo.DialogGPS
import me.prilarel.domain.pojo.Fields
import me.prilarel.domain.pojo.NoteData
import me.prilarel.domain.pojo.TutorialsData
import me.prilarel.domain.pojo.WarningMessage

interface CooperationInteractor {

    /**
     * These nine properties are nullable, so callers must handle absent data. They are synchronous
     * values, unlike warningMessage.
     */
    val noteData: NoteData?
    val dialogGPSData: DialogGPS?
    val cameraData: CamerasData?
    val tutorialsData: TutorialsData?
    val agreementData: AgreementsData?
    val homeBannerData: BannerData?
    val invitationFieldsData: Fields?
    val invitationBannerData: BannerData?
    val regCompleteInvitationBannerData: BannerData?
    val warningMessage: Pair<n<ResultSet<WarningMessage>>, String>
}
