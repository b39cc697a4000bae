package com.torronor.majica.features.home.talbelia

import talbelia.TalbeLiaAction
import com.torronor.majica.domain.model.AuthToken
import talbelia.DismissEvent
import talbelia.TalbeLiaEvent
import kotlinx.coroutines.flow.update
import loadable.Result

internal suspend fun TalbeLiaViewModel.handleBiometricAuthenticationResult(
    result: Result<AuthToken>?
) {

    // Set before dispatch, so the loading flag clears for null, Content and Error alike.
    _state.update { it.copy(isLoading = result is Result.Loading) }

    when (result) {
        // null means the key read succeeded but held no token. This dismisses without reporting a
        // failure.
        null -> actionChannel.send(DismissEvent.INSTANCE)

        is Result.Content -> actionChannel.send(
            TalbeLiaEvent.CheckBiometricSuccessEvent(
                result.content.value
            )
        )

        is Result.Error -> {
            timber.log.Timber.tag(logTag)
            timber.log.Timber.e(result.error, "handle TalbeLiaAction.BiometricAuthenticationResult")
            actionChannel.send(TalbeLiaEvent.FailureEvent(result.error))
        }

        is Result.Loading -> Unit
    }
}
