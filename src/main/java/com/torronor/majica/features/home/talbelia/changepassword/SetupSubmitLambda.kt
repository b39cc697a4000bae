/*
 * Reacts to each state of the change-password request by logging it, sending a matching
 * ChangePasswordResult on the model's action channel, and then updating the model's loading flag.
 */
package com.torronor.majica.features.home.talbelia.changepassword

import app.util.checks.ChangePasswordResult
import timber.log.Timber
import ui.Result2

class SetupSubmitLambda(private val model: ChangePasswordViewModel) {
    suspend operator fun <T> invoke(requestState: Result2<T>) {
        val logger = Timber
        logger.tag(model.logTag)
        logger.d("lce=$requestState")
        // Empty maps to null so nothing is sent; Content gives Success, Error carries its error,
        // and any other state gives Dismissed.
        val signInAPIResult = when {
            requestState == Result2.Empty -> null
            requestState is Result2.Content<*> -> ChangePasswordResult.Success.INSTANCE
            requestState is Result2.Error -> ChangePasswordResult.Error(requestState.error)
            else -> ChangePasswordResult.Dismissed.INSTANCE
        }

        signInAPIResult?.let {
            model.actionChannel.send(it)
        }

        // Set after the send, so the flag changes only once the result is delivered; it is true
        // only for Empty and false for Content, Error or any other state.
        model.isLoading.value = requestState === Result2.Empty
    }
}
