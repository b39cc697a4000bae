/*
 * Wraps an action flow so that each upstream action yields one ConfirmPasswordErrors event; it is
 * cold, so each collect call collects upstream again through a fresh FocusChangedMapCollector.
 */
package com.torronor.majica.features.home.talbelia.resetPassword

import app.resetpassword2.ResetPasswordAction
import app.resetpassword2.ResetPasswordState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FocusChangedMapFlow(private val upstream: Flow<ResetPasswordAction>, private val validationErrorsProvider: () -> Any?) : Flow<ResetPasswordState.ValidationErrorsState.ConfirmPasswordErrors> {
    override suspend fun collect(collector: FlowCollector<ResetPasswordState.ValidationErrorsState.ConfirmPasswordErrors>) {
        return upstream.collect(FocusChangedMapCollector(collector, validationErrorsProvider))
    }
}
