/*
 * Runs the startup sequence for the splash screen. onViewCreatedView asks for the warning message.
 * On success it downloads tutorial images, saves them, checks login and loads home data. The
 * sequence ends by emitting homeResult, popup or disability for SplashActivity to act on.
 */
package com.torronor.majica.ui.splash

import android.content.Context
import androidx.lifecycle.LiveData
import core.livedata.event.SingleLiveEvent
import com.torronor.majica.R
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import com.torronor.majica.util.TutorialImageDownloader
import me.prilarel.common.api.Notice
import me.prilarel.common.extension.trigger
import me.prilarel.domain.interactor.CooperationInteractor
import me.prilarel.domain.interactor.HomeInteractor
import me.prilarel.domain.pojo.HomeData
import me.prilarel.domain.pojo.TutorialsData

class SplashViewModel(
    private val context: Context,
    private val cooperationInteractor: CooperationInteractor,
    private val homeInteractor: HomeInteractor
) : BaseApiViewModel() {

    private val mutableHomeResult = SingleLiveEvent<Triple<HomeData?, Notice?, String?>>()
    val homeResult: LiveData<Triple<HomeData?, Notice?, String?>> = mutableHomeResult

    private val mutablePopup = SingleLiveEvent<Any>()
    val popup: LiveData<Any> = mutablePopup

    private val mutableDisability = SingleLiveEvent<Any>()
    val disability: LiveData<Any> = mutableDisability

    private fun cacheTutorialImage(
        data: TutorialsData?,
        notice: Notice?
    ) {
        // Saving the image list and the login check run inside the downloader's completion
        // callback, so home data is requested only after the download finishes.
        TutorialImageDownloader(context, data?.tutorial) {
            userInteractor.saveListCacheImage(it)
            checkLoginAndLoad(notice)
        }.download()
    }

    private fun checkLoginAndLoad(notice: Notice?) {
        // A logged-out user gets an all-null triple without a home request.
        if (userInteractor.isLogin()) {
            loadHomeData(notice)
        } else {
            mutableHomeResult.value = Triple(null, null, null)
        }
    }

    fun loadHomeData(notice: Notice?) {
        // An abnormal dialog error triggers the popup. Other dialog errors emit null home data but
        // keep the warning notice. Plain errors emit an all-null triple.
        callApi(homeInteractor.getHomeData(resourceUtil.getString(R.string.google_api_key)), onErrorDialog = {
            if (it.isAbnormalError()) {
                mutablePopup.trigger()
            } else {
                mutableHomeResult.value = Triple(null, notice, null)
            }
        }, onError = {
            mutableHomeResult.value = Triple(null, null, null)
        }, loadingEnabled = false) {
            // A notice from the warning message takes priority over the home response's own
            // notice. The response notice is used only when the passed notice is null.
            mutableHomeResult.value = Triple(it.result, notice ?: it.notice, it.uid)
        }
    }

    fun getLastCard() = userInteractor.getLastCard()

    override fun onViewCreatedView() {
        super.onViewCreatedView()
        callApi(cooperationInteractor.warningMessage, onErrorDialog = {
            if (it.isAbnormalError()) {
                (if (userInteractor.isLogin()) mutablePopup else mutableDisability).trigger()
            } else {
                checkLoginAndLoad(null)
            }
        }, loadingEnabled = false) {
            // Only the first result's tutorialsData is used. An empty results list passes null, so
            // the downloader receives a null tutorial.
            cacheTutorialImage(it.results.firstOrNull()?.tutorialsData, it.notice)
        }
    }

}
