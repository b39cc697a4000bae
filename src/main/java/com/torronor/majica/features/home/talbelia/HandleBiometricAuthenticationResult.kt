/*
 * Turns one nullable AuthToken result into view-model state and a one-off event. Null dismisses,
 * content sends the token as a biometric success, and an error is logged and sent as a failure.
 */
package com.torronor.majica.features.home.talbelia

import talbelia.TalbeLiaAction
import com.torronor.majica.domain.model.AuthToken
import talbelia.DismissEvent
import talbelia.TalbeLiaEvent
import kotlinx.coroutines.flow.update
import app.shared.Result2

internal suspend fun TalbeLiaViewModel.handleBiometricAuthenticationResult(
    result: Result2<AuthToken>?
) {

    // Runs before the event is sent, so every outcome other than Loading, null included, clears
    // the loading flag.
    _state.update { it.copy(isLoading = result is Result2.Loading) }

    when (result) {
        // Null reaches here when no secret token was stored.
        null -> actionChannel.send(DismissEvent.INSTANCE)

        is Result2.Content -> actionChannel.send(
            TalbeLiaEvent.CheckBiometricSuccess(
                result.content.authToken
            )
        )

        is Result2.Error -> {
            timber.log.Timber.tag(logTag)
            timber.log.Timber.e(result.error, "handle TalbeLiaAction.BiometricAuthenticationResult")
            actionChannel.send(TalbeLiaEvent.Failure(result.error))
        }

        is Result2.Loading -> Unit
    }
}
