/*
 * Saves a secret token and, only if that save returns Ok, records whether a token was given.
 */
package com.torronor.majica.domain.usecase

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.SecretToken
import repository.AuthRepository
import result.Result2

class SaveSecretTokenUseCase(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(token: String?): Result2<Unit, AppError> =
        when (val result = authRepository.saveSecretToken(token?.let { SecretToken(it) })) {
            is Ok -> authRepository.setSecretKeyExisted(token != null)
            is Err -> result
        }
}
