package com.torronor.majica.features.home.talbelia

import com.torronor.majica.domain.model.AuthToken
import app.shared.Result2
import outcome.ResultFailure
import outcome.ResultSuccess

/**
 * Returns only Content or Error, never Loading or null.
 */
internal suspend fun TalbeLiaViewModel.loadSecretToken(secretToken: String): Result2<AuthToken> {
    return when (val result = settingUseCase.repository.readSecretToken(secretToken)) {
        is ResultSuccess -> Result2.Content(AuthToken(result.value.value))
        is ResultFailure -> Result2.Error(result.error)
    }
}
