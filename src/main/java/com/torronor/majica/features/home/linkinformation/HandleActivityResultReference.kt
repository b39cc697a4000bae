/*
 * Handles activity results for the link-information fragment. It logs every event, tagged with the
 * fragment's tag. For the Twitter login request code, it dispatches an SNS update to the view
 * model and then forwards the result to the Twitter login button. Results with any other request
 * code are only logged.
 */
package com.torronor.majica.features.home.linkinformation

import com.torronor.majica.domain2.model.sns.MsgParams
import com.torronor.majica.main.api.ActivityResultHandler.ActivityResultEvent
import kotlin.coroutines.Continuation
import logging.Logger2
import app.home.misc.SnsUpdateState

internal class HandleActivityResultReference(private val fragment: LinkInformationFragment) : Function2<ActivityResultEvent, Continuation<Unit>, Unit> {
    public override operator fun invoke(event: ActivityResultEvent, continuation: Continuation<Unit>) {
        Logger2.instance.apply { 
            setTag(fragment.tag())
            log("handleActivityResult: event=${event}")
        }
        
        val requestCode = event.requestCode
        val resultCode = event.resultCode
        val data = event.data
        // Request code of the Twitter login flow
        if (requestCode == 140) {
            // Result code 0 dispatches status "0" and action "1" with an SDK message, and 1
            // dispatches status "1" and action "0". Any other code dispatches nothing but still
            // reaches the button below.
            if (resultCode == 0) {
                fragment.viewModel.dispatch(SnsUpdateState.UpdateSnsInfo(snsId = "0", status = "0", actionNumber = "1", msgParams = MsgParams("SDK", "No processing")))
            } else if (resultCode == 1) {
                fragment.viewModel.dispatch(SnsUpdateState.UpdateSnsInfo(snsId = "0", status = "1", actionNumber = "0"))
            }
            // This runs after any dispatch above, for every result code under this request code.
            fragment.twitterLoginButton.onActivityResult(requestCode, resultCode, data)
        }
    }
}
