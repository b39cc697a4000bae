package com.torronor.majica.features.auth.siginemail

import shared.Result2
import result.Outcome
import app.usecase.EmailLoginParams
import com.torronor.majica.domain.model.AuthEmail
import kotlinx.coroutines.flow.FlowCollector

class SubmitAuthEmailBlock(
    private val viewModel: SignInEmailViewModel,
    private val params: EmailLoginParams,
) {

    suspend operator fun invoke(
        collector: FlowCollector<Result2<Pair<AuthEmail, EmailLoginParams>>>,
    ) {
        // Loading always comes first, so the handler can raise the submitting flag before the
        // request suspends.
        collector.emit(Result2.Loading) // transient state marker
        // The request params are kept with the success value, so the handler gets the credentials
        // back without reading the state again.
        val result: Result2<Pair<AuthEmail, EmailLoginParams>> =
            when (val result = viewModel.authRepository.sendAuthEmail(params)) {
                is Outcome.Success -> Result2.Content(result.value to params)
                is Outcome.Failure -> Result2.Error(result.error)
            }
        collector.emit(result)
    }
}
