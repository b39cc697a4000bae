/*
 * Checks a secret token through the settings repository and turns its Ok or Err outcome into
 * Result2 Content or Error, so callers only handle Result2.
 */
package com.torronor.majica.features.home.talbelia

import com.torronor.majica.domain.model.AuthToken
import app.shared.Result2
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok

internal suspend fun TalbeLiaViewModel.loadSecretToken(secretToken: String): Result2<AuthToken> {
    return when (val result = settingUseCase.repository.checkSecretToken(secretToken)) {
        is Ok -> Result2.Content(result.value)
        is Err -> Result2.Error(result.error)
    }
}
