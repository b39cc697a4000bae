package com.torronor.majica.ui.main.home.receipt

import androidx.lifecycle.LiveData

import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel

import core.livedata.event.SingleLiveEvent
import me.prilarel.domain.interactor.MjcInteractor
import me.prilarel.domain.pojo.WebReceipt

/**
 * Loads the web receipt through the interactor and gates one-off actions behind a saved flag.
 */
class WebReceiptViewModel(
    private val mjcInteractor: MjcInteractor
) : BaseApiViewModel() {

    /**
     * A SingleLiveEvent kept private and exposed only as read-only LiveData, so only this class
     * posts results.
     */
    private val receiptData = SingleLiveEvent<WebReceipt>()
    val receiptLiveData: LiveData<WebReceipt> = receiptData

    // Runs the action only if it has not been run before, then remembers that it has
    fun runFirstTimeAction(action: () -> Unit) {
        // The flag takes no key, so every caller shares it: once any action has run, no later
        // action runs.
        if (userInteractor.getNotFirstTimeLog()) return
        action.invoke()
        // The flag is saved only after the action returns, so an action that throws leaves it
        // unset.
        userInteractor.saveNotFirstTimeLog(true)
    }

    fun loadWebReceipt() {
        callApi(
            mjcInteractor.webReceipt,
            "web_receipts_error"
        ) {
            // Runs only on a successful call; errors go to callApi with the given error key.
            receiptData.value = it.result
        }
    }

}
