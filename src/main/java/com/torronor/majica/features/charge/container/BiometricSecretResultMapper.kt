/*
 * Maps a secret-token result to a charge-result flow, submitting any secret present through the
 * view model.
 */
package com.torronor.majica.features.charge.container

import com.torronor.majica.domain.model.SecretToken
import com.torronor.majica.domain.model.charge.Charge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOf
import com.github.michaelbull.result.Err
import results.Result
import com.github.michaelbull.result.Ok
import app.shared.Result2

class BiometricSecretResultMapper(
    private val model: ChargeViewModel
) {
    /**
     * An Ok holding no token, or a token with no value, emits a single null; the submit call only
     * runs when the flow is collected.
     */
    suspend operator fun invoke(result: Result<SecretToken?>): Flow<Result2<Charge>?> {
        return when (result) {
            is Ok -> result
                .value
                ?.value
                ?.let { secret -> suspend { model.submitSecret(secret) }.asFlow() }
                ?: flowOf(null)

            is Err -> flowOf(
                Result2.Error(result.error)
            )
        }
    }
}
