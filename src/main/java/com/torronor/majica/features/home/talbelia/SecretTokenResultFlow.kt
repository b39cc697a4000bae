/*
 * Maps a stored secret-token lookup to a flow of AuthToken results. An error becomes a single
 * Error item and a missing token a single null. A present token becomes a deferred repository
 * check.
 */
package com.torronor.majica.features.home.talbelia

import com.torronor.majica.domain.model.AuthToken
import com.torronor.majica.domain.model.SecretToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import app.shared.Result2
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.torronor.majica.domain.model.AppError

internal fun TalbeLiaViewModel.secretTokenResultFlow(
    result: Result<SecretToken?, AppError>
): Flow<Result2<AuthToken>?> = when (result) {
    is Err -> {
        flowOf(Result2.Error(result.error))
    }

    is Ok -> {
        val secretToken = result.value?.value

        if (secretToken == null) {
            flowOf(null)
        } else {
            // The check runs only when the flow is collected, emitting once per collection through
            // loadSecretToken.
            flow { emit(loadSecretToken(secretToken)) }
        }
    }
}
