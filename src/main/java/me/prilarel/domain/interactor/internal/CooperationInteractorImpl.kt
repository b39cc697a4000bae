/*
 * Serves cooperation content to the domain layer, mostly by reading cached entities from LocalRepo
 * and mapping them to domain objects. Each cached property is a getter, so it reads the repository
 * again on every access and yields null when nothing is stored. The warning message is the only
 * network call here. It picks an endpoint by install state, caches the returned message together
 * with per-endpoint minimum call intervals as a side effect, and passes the same endpoint URL
 * alongside the stream.
 */
package me.prilarel.domain.interactor.internal

import io.reactivex.rxjava3.core.Observable as n
import me.prilarel.common.api.ResultSet
import me.prilarel.common.util.NetworkUtil
import me.prilarel.common.util.ResourceUtil
import me.prilarel.data.remote.ApiEndpoints
import me.prilarel.data.remote.rest.ApiClient
import me.prilarel.data.repo.LocalRepo
import me.prilarel.domain.interactor.CooperationInteractor
import me.prilarel.domain.pojo.AgreementsData
import me.prilarel.domain.pojo.BannerData
import me.prilarel.domain.pojo.CamerasData
import me.prilarel.domain.pojo.DialogGPS
import me.prilarel.domain.pojo.Fields
import me.prilarel.domain.pojo.NoteData
import me.prilarel.domain.pojo.TutorialsData
import me.prilarel.domain.pojo.WarningMessage
import me.prilarel.domain.transform.toAgreementsData
import me.prilarel.domain.transform.toBannerData
import me.prilarel.domain.transform.toCamerasData
import me.prilarel.domain.transform.toData
import me.prilarel.domain.transform.toEntity
import me.prilarel.domain.transform.toField
import me.prilarel.domain.transform.toNoteData
import me.prilarel.domain.transform.toTutorialsData
import me.prilarel.domain.transform.toWarningMessage

internal class CooperationInteractorImpl(
    networkUtil: NetworkUtil,
    resourceUtil: ResourceUtil,
    localRepo: LocalRepo,
    apiRepo: ApiClient
) : BaseInteractor(
    networkUtil,
    resourceUtil,
    localRepo
), CooperationInteractor {
    /**
     * Kept as a field because the constructor parameter is not a property and is otherwise out of
     * reach in getters.
     */
    private val apiClient = apiRepo

    /**
     * A null stored entity short-circuits through the safe call, so the mapper only runs on
     * present data.
     */
    override val agreementData: AgreementsData? get() {
        val agreementData = localRepo.getAgreementData()
        return agreementData?.toAgreementsData()
    }

    override val cameraData: CamerasData? get() {
        val cameraData = localRepo.getCameraData()
        return cameraData?.toCamerasData()
    }

    override val dialogGPSData: DialogGPS? get() {
        val dialogGPSData = localRepo.getDialogGPSData()
        return dialogGPSData?.toData()
    }

    override val homeBannerData: BannerData? get() {
        val homeBannerData = localRepo.getHomeBannerData()
        return homeBannerData?.toBannerData()
    }

    override val invitationBannerData: BannerData? get() {
        val invitationBannerData = localRepo.getInvitationBannerData()
        return invitationBannerData?.toBannerData()
    }

    /**
     * Read as a repository property rather than through a getter method, unlike the other cached
     * values.
     */
    override val invitationFieldsData: Fields? get() {
        val invitationFieldsData = localRepo.invitationFieldsData
        return invitationFieldsData?.toField()
    }

    override val noteData: NoteData? get() {
        val noteData = localRepo.getNoteData()
        return noteData?.toNoteData()
    }

    override val regCompleteInvitationBannerData: BannerData? get() {
        val regCompleteInvitationBannerData = localRepo.getRegCompleteInvitationBannerData()
        return regCompleteInvitationBannerData?.toBannerData()
    }

    override val tutorialsData: TutorialsData? get() {
        val tutorialsData = localRepo.getTutorialsData()
        return tutorialsData?.toTutorialsData()
    }

    /**
     * Each access builds a new, not yet subscribed stream; the second element of the pair is the
     * full endpoint URL used for the request.
     */
    override val warningMessage: Pair<n<ResultSet<WarningMessage>>, String> get() {
        // The app's installed flag chooses between the "start" and "install" actions.
        val path = if (localRepo.isInstalledApp) {
            "contents/cooperation/warning-message/action/start"
        } else "contents/cooperation/warning-message/action/install"

        return withResultSet(
            apiCall = apiClient.getWarningMessage(
                url = ApiEndpoints.buildUrl(path), headers = headers()
            ).doOnNext { api ->
                localRepo.saveWarningMessage(messageDataEntity = api?.dto?.toEntity())
                // Minimum call interval per endpoint, keyed by its path without the "/v1/" prefix
                localRepo.saveApiLimitCall(linkedMapOf<String, Long>().apply {
                    // The loop variable shadows the response named api; inside the loop it is one
                    // endpoint entry.
                    for (api in api?.dto?.apisDTO.orEmpty()) {
                        // Every "/v1/" is removed, for example "/v1/contents/x" becomes
                        // "contents/x".
                        val urlPath = api.path?.replace("/v1/", "").orEmpty()
                        // Entries whose path is null or blank are dropped; for a repeated path the
                        // later interval replaces the earlier one in the same insertion slot.
                        if (urlPath.isNotBlank()) {
                            // A missing interval is stored as 0.
                            put(urlPath, api.minInterval ?: 0)
                        }
                    }
                })
            }, path = ApiEndpoints.buildUrl(
                if (localRepo.isInstalledApp) {
                    "contents/cooperation/warning-message/action/start"
                } else "contents/cooperation/warning-message/action/install"
            )
        ) {
            // Maps the response to the WarningMessage placed in the ResultSet.
            it.toWarningMessage()
        }
    }
}
