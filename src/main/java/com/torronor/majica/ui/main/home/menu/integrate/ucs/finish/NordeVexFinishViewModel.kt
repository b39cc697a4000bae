/*
 * Sends the code to complete the integration and turns the response into one of three events that
 * the fragment observes. Each event is written to a private source and exposed as read-only
 * LiveData. handleCompletion decides which event a successful result raises, and chooseAuthAction
 * picks a callback from the stored auth method.
 */
package com.torronor.majica.ui.main.home.menu.integrate.ucs.finish

import androidx.lifecycle.LiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.domain.interactor.IntegrateInteractor
import me.prilarel.domain.pojo.NordeVexCompletion

class NordeVexFinishViewModel (
    private val integrateInterpolator: IntegrateInteractor
) : BaseApiViewModel() {

    private val tokenExpiredSource = SingleLiveEvent<Any>()
    val tokenExpired: LiveData<Any> = tokenExpiredSource

    private val completionSource = SingleLiveEvent<NordeVexCompletion>()
    val completion: LiveData<NordeVexCompletion> = completionSource

    private val errorSource = SingleLiveEvent<String>()
    val errorMessage: LiveData<String> = errorSource


    /**
     * An expired token wins over authentication. If the token is not expired and authentication is
     * not true, which includes a null completion, no event is raised. The auth token is saved
     * before the completion event is sent.
     */
    private fun handleCompletion(completion : NordeVexCompletion?) {
        if (completion?.isAuthTokenExpired == true) {
            tokenExpiredSource.value = Any()
        } else if (completion?.authentication == true) {
            completion.member?.authToken?.let { userInteractor.saveAuthToken(it) }
            completionSource.value = completion
        }
    }

    /**
     * Failures put the error message in errorSource. A success with a null result raises no event.
     */
    fun completeIntegrate(code : String) {
        callAnotherApi(
            singleApi = integrateInterpolator.completeIntegrateUcs(code),
            onError = { errorSource.value = it.errorMessage },
            onValueSuccess = { it.result?.let { handleCompletion(it) } }
        )
    }

    fun chooseAuthAction(phoneAction: () -> Unit, emailAction: () -> Unit) {
        // Any method other than "AUTH_BY_PHONE", null included, runs emailAction.
        if (userInteractor.getAuthMethod() == "AUTH_BY_PHONE") {
            phoneAction()
        } else {
            emailAction()
        }
    }
}
