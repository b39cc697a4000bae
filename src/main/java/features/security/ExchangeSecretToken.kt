package features.security

import com.torronor.majica.domain.model.AuthToken
import outcome.Failure
import outcome.Success
import uistate.UiResult

/**
 * Maps the repository Result onto UiResult; the error value passes through unchanged.
 */
suspend fun SecurityViewModel.exchangeSecretToken(secretToken: String): UiResult<AuthToken> =
    when (val result = authUseCase.authRepository.fetchAuthToken(secretToken)) {
        is Success -> UiResult.Content(result.value)
        is Failure -> UiResult.Error(result.value)
    }
