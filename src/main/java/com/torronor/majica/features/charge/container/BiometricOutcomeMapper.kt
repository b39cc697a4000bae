/*
 * Turns a biometric outcome into a stream of charge results: disabled yields nothing, while
 * enabled fetches the secret token once, passes each token result to the view model's
 * refreshOnEach, then hands it to BiometricSecretResultMapper, with Loading emitted first.
 */
package com.torronor.majica.features.charge.container

import app.charge.AuthResult
import com.torronor.majica.domain.model.charge.Charge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.shared.Result2

class BiometricOutcomeMapper(
    private val viewModel: ChargeViewModel
) {
    suspend operator fun invoke(outcome: AuthResult.BiometricOutcome): Flow<Result2<Charge>?> {
        return when (outcome) {
            // No emissions at all, so no Loading either.
            AuthResult.BiometricOutcome.BiometricDisabled.INSTANCE -> emptyFlow()

            AuthResult.BiometricOutcome.BiometricEnabled.INSTANCE -> BiometricSecretResultMapper(
                model = viewModel
            )
                .let {
                    (viewModel.getSecretToken::invoke)
                        .asFlow()
                        .onEach { authResult ->
                            viewModel
                                .refreshOnEach(authResult)
                        }
                        .flatMapConcat(it::invoke)
                        .onStart {
                            // Runs before the token is fetched, so Loading always precedes the
                            // submit result.
                            EmitLoading(this)
                        }
                }
        }
    }
}
