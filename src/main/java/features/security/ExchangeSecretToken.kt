package features.security

import com.torronor.majica.domain.model.AuthToken
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import uistate.UiResult

/**
 * Maps the repository Result onto UiResult; the error value passes through unchanged.
 */
suspend fun SecurityViewModel.exchangeSecretToken(secretToken: String): UiResult<AuthToken> =
    when (val result = authUseCase.authRepository.fetchAuthToken(secretToken)) {
        is Ok -> UiResult.Content(result.value)
        is Err -> UiResult.Error(result.value)
    }
