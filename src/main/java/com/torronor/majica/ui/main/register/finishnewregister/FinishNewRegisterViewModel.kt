/*
 * Loads home data for the screen shown after registration and decides whether to offer an
 * invitation banner. Each home result is delivered once through a SingleLiveEvent, carrying the
 * result, the uid and the caller's deep link. Banner data is held in ordinary LiveData and copied
 * from the cooperation interactor.
 */
package com.torronor.majica.ui.main.register.finishnewregister

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.R
import com.torronor.majica.ui.main.basestepregister.BaseStepRegisterViewModel
import me.prilarel.domain.interactor.CooperationInteractor
import me.prilarel.domain.interactor.HomeInteractor
import me.prilarel.domain.pojo.BannerData
import me.prilarel.domain.pojo.HomeData
import core.livedata.event.SingleLiveEvent

class FinishNewRegisterViewModel(
    private val homeInteractor: HomeInteractor,
    private val cooperationInteractor: CooperationInteractor,
) : BaseStepRegisterViewModel() {
    /**
     * The triple holds home data, uid and deep link. A failed call sends three nulls, so observers
     * still get an event and navigate.
     */
    private val homeDataEvent = SingleLiveEvent<Triple<HomeData?, String?, String?>>()
    val homeDataLiveData: LiveData<Triple<HomeData?, String?, String?>>
        get() = homeDataEvent

    fun loadHomeData(deepLink: String? = null) {
        callAnotherApi(
            singleApi = homeInteractor.getHomeData(resourceUtil.getString(R.string.google_api_key)),
            onError = {
                homeDataEvent.value = Triple(null, null, null)
            },
            onValueSuccess = {
                homeDataEvent.value = Triple(it.result, it.uid, deepLink)
            }
        )
    }

    // banner invitation
    private val mutableBannerData = MutableLiveData<BannerData>()
    val bannerDataLiveData: LiveData<BannerData> get() = mutableBannerData

    fun checkInvitationBanner() {
        // Only members with a non-empty invitation code get banner data; otherwise nothing is
        // posted.
        if (!registerParams.memberInfo?.invitationCode.isNullOrEmpty()) {
            mutableBannerData.value = cooperationInteractor.regCompleteInvitationBannerData
        }
    }
}
