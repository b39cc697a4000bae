package com.torronor.majica.features.auth.siginemail

import app.shared.Result2
import com.torronor.majica.domain.model.request.AuthEmailRequest
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.usecase.EmailLoginParams
import com.torronor.majica.domain.model.AuthEmail
import kotlinx.coroutines.flow.FlowCollector

class SubmitAuthEmailBlock(
    private val viewModel: SignInEmailViewModel,
    private val params: EmailLoginParams,
) {

    suspend operator fun invoke(
        collector: FlowCollector<Result2<*>>,
    ) {
        // Loading always comes first, so the handler can raise the submitting flag before the
        // request suspends.
        collector.emit(Result2.Loading) // transient state marker
        // The request params are kept with the success value, so the handler gets the credentials
        // back without reading the state again.
        // Only email, password and birthday come from the params; the update flag is 0 for
        // every login.
        val request = AuthEmailRequest(params.email, 0, password = params.password, birthday = params.birthday)
        val result: Result2<*> =
            when (val result = viewModel.authRepository.authEmail(request)) {
                is Ok -> Result2.Content(result.value to params)
                is Err -> Result2.Error(result.error)
            }
        collector.emit(result)
    }
}
