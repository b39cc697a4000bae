/*
 * Finishes a login as a chain of three calls: it checks the code through the phone or mail
 * endpoint, then submits the password from the arguments, then fetches home data. Each call starts
 * only from the previous call's success callback. When the password call succeeds, the login
 * flags, the auth method and the verified address are stored through userInteractor. Results reach
 * the fragment through two LiveData fields: a single-shot home-data event that triggers
 * navigation, and the AppsFlyer data. Every call runs with loading disabled.
 */
package com.torronor.majica.ui.main.login.authcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.R
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.common.api.Notice
import me.prilarel.data.remote.params.CodeAuthParams
import me.prilarel.domain.interactor.HomeInteractor
import me.prilarel.domain.interactor.PdlInteractor
import me.prilarel.domain.pojo.AppsFlyer
import me.prilarel.domain.pojo.HomeData

class LoginAuthCodeViewModel(
    private val pdlInteractor: PdlInteractor,
    private val homeInteractor: HomeInteractor
): BaseApiViewModel() {

    /**
     * Holds the home data, notice and uid. An all-null triple means the home fetch failed.
     */
    private val homeDataSubject = SingleLiveEvent<Triple<HomeData?, Notice?, String?>>()
    val homeDataLiveData: LiveData<Triple<HomeData?, Notice?, String?>> get() = homeDataSubject

    private val appsFlyerData = MutableLiveData<AppsFlyer>()
    val appsFlyerLiveData: LiveData<AppsFlyer> = appsFlyerData

    /**
     * This is an empty string when the key is absent, and that empty value is sent as the new
     * password.
     */
    private val passwordArgument: String get() = arguments.getString("key_password", "")

    fun submitAuthCode(code: String, phoneOrMail: String, isByPhone: Boolean) {
        // mode is "2" for phone and null for mail. loginstatus is always "1".
        val params = CodeAuthParams(
            authnumber = code,
            mode = if (isByPhone) "2" else null,
            authtoken = userInteractor.getAuthToken(),
            loginstatus = "1",
            // authMethod ("1" phone, "2" mail) has no field here: the interactor picks the phone or mail call
        )

        callAuthCode(params, isByPhone, phoneOrMail)
    }

    private fun callAuthCode(params: CodeAuthParams, isByPhone: Boolean, phoneOrMail: String) {
        val observable = if (isByPhone) pdlInteractor.authCodePhone(params) else pdlInteractor.authCodeMail(params)

        // The password step runs only on success. Failures are reported under the mode-specific
        // error tag.
        callAnotherApi(observable, aaScreenName = errorTagFor(isByPhone), loadingEnabled = false, onValueSuccess = {
            submitNewPassword(isByPhone, phoneOrMail)
        })
    }

    private fun submitNewPassword(isByPhone: Boolean, phoneOrMail: String) {
        callAnotherApi(pdlInteractor.submitNewPassword(newPassword = passwordArgument, isNeedParamPushNoti = true),
            aaScreenName = errorTagFor(isByPhone),
            loadingEnabled = false,
            onValueSuccess = { data ->
                data.result.appsFlyer?.let { appsFlyerData.value = it }
                userInteractor.saveIsLogin(true)
                userInteractor.saveIsObjectIdRegistered(!userInteractor.getObjectId().isNullOrBlank())
                // The device token counts as registered only when both the object id and the popinfo id are present
                userInteractor.saveIsDeviceTokenRegistered(!userInteractor.getObjectId().isNullOrBlank() && !userInteractor.getPopinfoId().isNullOrBlank())
                if (isByPhone) {
                    // The verified address is stored as the phone or the mail, depending on the
                    // mode that was used.
                    userInteractor.saveAuthMethod("AUTH_BY_PHONE")
                    userInteractor.savePhoneValid(phoneOrMail)
                } else {
                    userInteractor.saveAuthMethod("AUTH_BY_EMAIL")
                    userInteractor.saveMailValid(phoneOrMail)
                }

                getHomeData()
            })
    }

    private fun getHomeData() {
        // No error tag is passed here. A failure still posts a value, so the fragment navigates
        // home with nulls instead of waiting.
        callAnotherApi(homeInteractor.getHomeData(googleApiKey = resourceUtil.getString(R.string.google_api_key)),
            loadingEnabled = false,
            onError = {
                homeDataSubject.value = Triple(null, null, null)
            },
            onValueSuccess = {
                homeDataSubject.value = Triple(it.result, it.notice, it.uid)
            })
    }

    /**
     * These are the same tags the fragment sends when its own input check fails.
     */
    private fun errorTagFor(isByPhone: Boolean): String {
        return if (isByPhone) {
            "login_mobile_authcode_input_errorpu"
        } else {
            "login_email_authcode_input_errorpu"
        }
    }
}
