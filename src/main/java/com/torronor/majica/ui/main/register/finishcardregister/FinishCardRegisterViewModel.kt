/*
 * Supplies the registration-complete screen with home data for navigation and an optional
 * invitation banner. loadHomeData fetches home data through callAnotherApi and emits a triple of
 * result, uid and link URL, or three nulls on error. loadRegCompleteInvitation publishes banner
 * data at once, and only when the registration params hold a non-empty invitation code.
 */
package com.torronor.majica.ui.main.register.finishcardregister

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.R
import com.torronor.majica.ui.main.basestepregister.BaseStepRegisterViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.common.api.ApiException
import me.prilarel.common.api.ResultSet
import me.prilarel.domain.interactor.CooperationInteractor
import me.prilarel.domain.interactor.HomeInteractor
import me.prilarel.domain.pojo.BannerData
import me.prilarel.domain.pojo.HomeData

class FinishCardRegisterViewModel(
    private val homeInteractor: HomeInteractor,
    private val cooperationInteractor: CooperationInteractor
) : BaseStepRegisterViewModel() {

    private val tripleEvent = SingleLiveEvent<Triple<HomeData?, String?, String?>>()
    val homeDataLiveData: LiveData<Triple<HomeData?, String?, String?>> = tripleEvent

    private val mutableBannerData = MutableLiveData<BannerData>()
    val bannerData: LiveData<BannerData> = mutableBannerData

    /**
     * linkUrl is not sent to the API; it is only passed through into the emitted triple.
     */
    fun loadHomeData(linkUrl: String? = null) {
        val key = resourceUtil.getString(R.string.google_api_key)
        val inError: (ApiException) -> Unit = { tripleEvent.value = Triple(null, null, null) }
        val onSuccess: (ResultSet<HomeData>) -> Unit = { response ->
            tripleEvent.value = Triple(response.result, response.uid, linkUrl)
        }
        callAnotherApi(
            singleApi = homeInteractor.getHomeData(key),
            onError = inError,
            onValueSuccess = onSuccess,
        )
    }

    fun loadRegCompleteInvitation() {
        // Comparing with true treats a missing memberInfo or a null code the same as an empty one,
        // so nothing is published.
        val hasInvite = registerParams.memberInfo?.invitationCode?.isNotEmpty() == true
        if (hasInvite) {
            mutableBannerData.value = cooperationInteractor.regCompleteInvitationBannerData
        }
    }
}
