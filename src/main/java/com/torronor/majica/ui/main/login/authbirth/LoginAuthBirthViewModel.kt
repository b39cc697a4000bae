/*
 * Runs the birthday login as a chain of three calls: the birthday is checked, then submitted as
 * the new password, then home data is loaded. Each successful step starts the next, and a failed
 * check shows an error instead of continuing. Results reach the fragment through two
 * SingleLiveEvent fields, one for the AppsFlyer payload and one for the home data triple.
 */
package com.torronor.majica.ui.main.login.authbirth

import androidx.lifecycle.LiveData
import com.torronor.majica.R
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.common.api.Notice
import me.prilarel.data.remote.params.QuavoVelParams
import me.prilarel.domain.interactor.HomeInteractor
import me.prilarel.domain.interactor.PdlInteractor
import me.prilarel.domain.pojo.AppsFlyer
import me.prilarel.domain.pojo.HomeData

class LoginAuthBirthViewModel(private val pdlInteractor: PdlInteractor,
                              private val homeInteractor: HomeInteractor) : BaseApiViewModel() {
    private val _homeData = SingleLiveEvent<Triple<HomeData?, Notice?, String?>>()
    val homeData: LiveData<Triple<HomeData?, Notice?, String?>>
        get() = _homeData

    private val _appsFlyer = SingleLiveEvent<AppsFlyer>()
    val appsFlyer2: LiveData<AppsFlyer>
        get() = _appsFlyer

    fun authBirthday(birthday: String) {
        val params = QuavoVelParams(authToken = userInteractor.getAuthToken(), birthday = birthday)
        callApi(pdlInteractor.authBirthday(params), onValueSuccess = { response ->
            if(response.result.authentication) {
                // The same birthday string that passed the check is sent on as the new password.
                submitNewPassword(birthday)
            } else {
                showError(R.string.message_confirm_birthday_error, "login_auth_birth_errorpu")
            }
        })
    }

    private fun submitNewPassword(password: String) {
        // On success the login flags are saved. The object id counts as registered when it is
        // non-blank, and the device token only when both the object id and the popinfo id are
        // non-blank. The AppsFlyer payload is then emitted and home data starts loading.
        callApi(pdlInteractor.submitNewPassword(newPassword = password, isNeedParamPushNoti = true),
            onValueSuccess = {
                userInteractor.saveIsLogin(true)
                userInteractor.saveIsObjectIdRegistered(!userInteractor.getObjectId().isNullOrBlank())
                userInteractor.saveIsDeviceTokenRegistered(!userInteractor.getObjectId().isNullOrBlank() && !userInteractor.getPopinfoId().isNullOrBlank())
                _appsFlyer.value = it.result.appsFlyer
                loadHomeData()
            })
    }

    private fun loadHomeData() {
        // On failure a triple of nulls is still emitted, so the fragment navigates home without
        // home data instead of waiting.
        callApi(homeInteractor.getHomeData(googleApiKey = resourceUtil.getString(R.string.google_api_key)),
            onValueSuccess = {
                _homeData.value = Triple(it.result, it.notice, it.uid)
            }, onError = {
                _homeData.value = Triple(null, null, null)
            })
    }
}
