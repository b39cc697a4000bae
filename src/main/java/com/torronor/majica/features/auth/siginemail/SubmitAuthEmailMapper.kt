/*
 * Wraps the submit block in a cold flow, so the request runs only when the flow is collected, and
 * runs again on each collection.
 */
package com.torronor.majica.features.auth.siginemail

import app.shared.Result2
import app.usecase.EmailLoginParams
import com.torronor.majica.domain.model.AuthEmail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SubmitAuthEmailMapper(
    private val viewModel: SignInEmailViewModel,
) {
    suspend operator fun invoke(params: EmailLoginParams): Flow<Result2<*>> =
        flow { SubmitAuthEmailBlock(viewModel, params)(this) }
}
