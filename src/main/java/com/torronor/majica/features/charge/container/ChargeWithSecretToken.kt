/*
 * Turns a secret token into a charge and maps the library's Ok/Err outcome onto the app's Result
 * type.
 */
package com.torronor.majica.features.charge.container

import app.shared.Result
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.AuthToken
import com.torronor.majica.domain.model.charge.Charge
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok

internal class ChargeWithSecretToken (
    private val model: ChargeViewModel,
    private val token: String) {

    // Exchanges the secret token for an auth token, then charges with both.
    suspend operator fun invoke(): Result<Charge> {
        val authResult = model.authUseCase.authRepository.fetchAuthToken(secretToken = token)
        return when (authResult) {
            is Ok -> {
                // Charge runs only after an Ok fetch, with the token unwrapped from AuthToken.
                model.charge(token, (authResult.value as AuthToken).value)
            }

            is Err -> authResult
        }.let {
            // Err may come from either step, because a failed fetch skips charge and passes
            // through unchanged.
            when (it) {
                is Ok -> Result.Content(data = it.value)
                is Err -> Result.Error(throwable = it.error as AppError)
            }
        }
    }
}
