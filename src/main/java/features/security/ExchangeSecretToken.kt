/*
 * Exchanges a secret token for an AuthToken through the auth use case's repository.
 */
package features.security

import com.torronor.majica.domain.model.AuthToken
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.features.security.listmethod.SecurityViewModel
import ui.Result2 as UiResult

/**
 * Ok becomes Content carrying the token, and Err becomes Error carrying the repository's error
 * unchanged.
 */
suspend fun SecurityViewModel.exchangeSecretToken(secretToken: String): UiResult<AuthToken> =
    when (val result = authUseCase.authRepository.checkSecretToken(secretToken)) {
        is Ok -> UiResult.Content(result.value)
        is Err -> UiResult.Error(result.error)
    }
