/*
 * Sends the user's agree or cancel choice for an app authentication request through
 * AppAuthInteractor and publishes the outcome as LiveData for the dialog. Both actions pass the
 * same request fields and differ only in the action string and in whether the authenticated flag
 * is saved.
 */
package com.torronor.majica.ui.main.auth

import androidx.lifecycle.LiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.domain.interactor.AppAuthInteractor
import me.prilarel.domain.model.Resource

class AppAuthViewModel : BaseApiViewModel() {

    lateinit var appAuthInteractor: AppAuthInteractor

    private val resultData = SingleLiveEvent<String>()
    val result: LiveData<String> = resultData

    private val errorData = SingleLiveEvent<Resource<String>>()
    val error: LiveData<Resource<String>> = errorData

    fun agree(rd: String?, service: String?, cancelUrl: String?) {
        val call = appAuthInteractor.doAction(rd, service, cancelUrl, "auth")
        // An error without a message posts nothing, so the dialog shows no message for it.
        callApi(call, onError = { apiException ->
            apiException.errorMessage?.let { errorData.value = Resource(it) }
        }, loadingEnabled = true) {
            // Saves the flag under service, or under an empty key when service is null, before
            // posting the result.
            userInteractor.saveIsAppAuthenticated(service.orEmpty(), true)
            resultData.value = it.result
        }
    }

    /**
     * Unlike agree, leaves the stored authentication flag untouched on success.
     */
    fun cancel(rd: String?, service: String?, cancelUrl: String?) {
        val call = appAuthInteractor.doAction(rd, service, cancelUrl, "cancel")
        callApi(call, onError = { apiException ->
            apiException.errorMessage?.let { errorData.value = Resource(it) }
        }, loadingEnabled = true) {
            resultData.value = it.result
        }
    }
}
