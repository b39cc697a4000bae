/*
 * Builds a cold flow for each submission; SubmitEmailCollector runs only when the returned flow is
 * collected, and each new collection repeats the request.
 */
package com.torronor.majica.features.security.change_email

import app.shared.Result2
import app.usecase.UpdateEmailAuthTokenUseCase
import com.torronor.majica.domain.model.AuthTel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SubmitEmailInputMapper(private val viewModel: ChangeEmailViewModel) {
    operator fun invoke(input: UpdateEmailAuthTokenUseCase.UpdateEmailParams): Flow<Result2<Pair<AuthTel, String>>> {
        return flow {
            SubmitEmailCollector(viewModel, input).collect(this)
        }
    }
}
