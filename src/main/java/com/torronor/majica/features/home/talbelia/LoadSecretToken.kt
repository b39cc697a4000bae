package com.torronor.majica.features.home.talbelia

import com.torronor.majica.domain.model.AuthToken
import loadable.Result
import outcome.ResultFailure
import outcome.ResultSuccess

/**
 * Returns only Content or Error, never Loading or null.
 */
internal suspend fun TalbeLiaViewModel.loadSecretToken(secretToken: String): Result<AuthToken> {
    return when (val result = settingUseCase.repository.readSecretToken(secretToken)) {
        is ResultSuccess -> Result.Content(AuthToken(result.value.value))
        is ResultFailure -> Result.Error(result.error)
    }
}
