package com.torronor.majica.features.home.talbelia

import com.torronor.majica.domain.model.AuthToken
import com.torronor.majica.domain.model.SecretToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import app.shared.Result2
import outcome.Outcome
import outcome.ResultFailure
import outcome.ResultSuccess

internal fun TalbeLiaViewModel.secretTokenResultFlow(
    result: Outcome<SecretToken?>
): Flow<Result2<AuthToken>?> = when (result) {
    is ResultFailure -> {
        flowOf(Result2.Error(result.error))
    }

    is ResultSuccess -> {
        val secretToken = result.value?.value

        // A missing key or missing value gives null, not an error. The handler dismisses on null.
        if (secretToken == null) {
            flowOf(null)
        } else {
            // The repository read waits until flatMapConcat collects this flow.
            flow { emit(loadSecretToken(secretToken)) }
        }
    }
}
