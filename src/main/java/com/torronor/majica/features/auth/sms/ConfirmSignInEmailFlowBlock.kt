/*
 * Builds the e-mail sign-in request from the entered code and the view model's stored state, runs
 * the use case, then emits two values: loading first, then content or error.
 */
package com.torronor.majica.features.auth.sms

import app.shared.Result2
import com.torronor.majica.domain.usecase.LoginEmailProcessingUseCase
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import kotlinx.coroutines.flow.FlowCollector

/** Emits loading, then the outcome of the e-mail sign-in for the entered code. */
internal class ConfirmSignInEmailFlowBlock(
    private val model: SmsViewModel,
    private val email: String,
)  {
    suspend operator fun invoke(collector: FlowCollector<Result2<*>>) {
        collector.emit(Result2.Loading)
        // A null destination or session token is passed as an empty string; popInfoId is read from
        // the UI state at this moment.
        val loginEmailAuthParams = LoginEmailProcessingUseCase.Params(
            email,
            this.model.destination ?: "",
            this.model.sessionToken ?: "",
            this.model.uiState.value.popInfoId
        )
        val result = this.model.loginEmailProcessingUseCase.invoke(loginEmailAuthParams)
        // Ok becomes Content and Err becomes Error.
        val resultToEmit = when (result) {
            is Ok ->Result2.Content(result.value)
            is Err ->Result2.Error(result.error)
        }
        collector.emit(resultToEmit)
    }
}
