/*
 * Requests MDC information for a label through MjcInteractor and reports the outcome on two event
 * streams. Failures go to error. Successes go to label as the requested label paired with the
 * returned path or link.
 */
package com.torronor.majica.ui.main.webview

import android.os.Bundle
import androidx.lifecycle.LiveData
import core.livedata.event.SingleLiveEvent
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import me.prilarel.common.api.ApiException
import me.prilarel.domain.interactor.MjcInteractor

class WebViewViewModel(
    private val mjcInteractor: MjcInteractor
) : BaseApiViewModel() {
    /**
     * The first element is the label given to loadMdcInformation, and the second is the response's
     * pathOrLink.
     */
    private val mutableLabel = SingleLiveEvent<Pair<String?, String?>>()
    val label: LiveData<Pair<String?, String?>> = mutableLabel

    private val mutableError = SingleLiveEvent<ApiException>()
    val error: LiveData<ApiException> = mutableError
    var bundle: Bundle? = null

    /*
     * Loads the MDC information for the label and publishes the label
     * together with the returned path or link.
     */
    fun loadMdcInformation(label: String, code: String? = null) {
        callAnotherApi(mjcInteractor.mdcInformation(label, code), onError = {
            mutableError.value = it
        }) {
            mutableLabel.value = label to it.pathOrLink
        }
    }

}
