/*
 * Wraps the suspending password-confirmation call in a single-value flow. The response is mapped
 * through toResult, and Loading is emitted ahead of it.
 */
package com.torronor.majica.features.charge.container

import com.torronor.majica.domain.model.AuthToken
import com.torronor.majica.domain.model.charge.Charge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import result.Result

class PasswordConfirmationSuccessAction(private val viewModel: ChargeViewModel) {
    operator fun invoke(authToken: AuthToken): Flow<Result<Charge>> {
        // The producer does not run until the flow is collected, and it runs again on every new
        // collection.
        val mappedFlow = suspend {
            passwordConfirmationProducer(viewModel, authToken)
        }.asFlow().map { response ->
            response.toResult()
        }
        // Starts with a loading state before the confirmation result arrives
        return mappedFlow.onStart { emit(Result.Loading) }
    }
}
