/*
 * Loads the member status when the view is created and records whether the user counts as
 * registered. It exposes two one-shot streams, one for a successful suspension and one for an
 * error message. The fragment reads isRegistered before calling requestPendingService. The call
 * center number comes from userInteractor.
 */
package com.torronor.majica.ui.main.servicepending

import androidx.lifecycle.LiveData

import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import me.prilarel.domain.interactor.ServicePendingInteractor
import core.livedata.event.SingleLiveEvent

class ServicePendingViewModel(
    private val servicePendingInteractor: ServicePendingInteractor
): BaseApiViewModel() {

    /**
     * Payloads are bare objects because the observer only cares that the event happened.
     */
    private val pendingStateMutable: SingleLiveEvent<Any> = SingleLiveEvent()
    private val errorMessageMutable: SingleLiveEvent<Any> = SingleLiveEvent()

    val pendingState: LiveData<Any>
        get() = pendingStateMutable

    val errorMessage: LiveData<Any>
        get() = errorMessageMutable

    /**
     * Stays false until memberStatus succeeds, and keeps that value on error.
     */
    var isRegistered: Boolean = false

    override fun onViewCreatedView() {
        super.onViewCreatedView()

        callApi(
            servicePendingInteractor.memberStatus,
            onError = {
                errorMessageMutable.value = it.errorMessage
            },
            onValueSuccess = {
                isRegistered = isRegisteredStatus(it.result.status)
            }
        )
    }

    /**
     * Only "Registered" maps to true; the listed statuses, null and any unknown string all give
     * false.
     */
    private fun isRegisteredStatus(status: String?): Boolean {
        return when(status) {
            "Registered" -> true
            "PinEmpty", "Other", "Suspended", "Withdrawal", "CardChanging" -> false
            else -> false
        }
    }

    // ------------------------------------------------------
    // Pending Service
    // ------------------------------------------------------

    fun requestPendingService() {
        // No onError is passed here, so errorMessage is not set by this request.
        callApi(
            servicePendingInteractor.pendingService(),
            onValueSuccess = {
                pendingStateMutable.value = Any()
            }
        )
    }

    // ------------------------------------------------------
    // Call Center
    // ------------------------------------------------------

    fun dialCallCenter(showCall: (String) -> Unit) {
        // When no number is available, showCall is never invoked.
        userInteractor.getCallCenterTel()?.let {
            showCall(it)
        }
    }
}
