/*
 * Maps a popup event to a flow of biometric setup states. A shown popup yields an empty flow. A
 * dismissed popup emits Loading first, then reads the secret from the view model's event source
 * and logs it. A successful secret goes on to validateAuthToken, and a failure becomes an Error
 * state.
 */
package com.torronor.majica.main.api

import timber.log.Timber
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.SecretToken
import app.action.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import result.Result
import state.LoadState

class SetupBiometricAuthenticationPopupHandler(
    @JvmField val viewModel: MainViewModel
) {
    suspend operator fun invoke(v: Action.PopupEvent): Flow<Any?> {
        return when (v) {
            Action.PopupEvent.PopupShown -> emptyFlow()
            Action.PopupEvent.PopupDismissed -> {
                // asFlow on this function reference calls eventSource only when the flow is
                // collected, and it emits that single result.
                val secretFlow: Flow<Any?> = viewModel.eventSource::invoke.asFlow()
                    .onEach { secretResult ->
                        val logger = Timber
                        logger.tag(viewModel.getLogTag())
                        // A success is logged as a placeholder so the token value never reaches
                        // the log, while failures are logged in full.
                        logger.d("read secretToken=${if (secretResult is Result.Success) "<redacted>" else secretResult}")
                    }
                    .flatMapConcat { secretResult ->
                        when (secretResult) {
                            is Result.Success -> {
                                val secret: SecretToken? = secretResult.value
                                // Whatever the flow from validateAuthToken emits is passed
                                // downstream in sequence.
                                viewModel.validateAuthToken(secret)
                            }
                            is Result.Failure -> {
                                val error: AppError = secretResult.error
                                flowOf(LoadState.Error(error))
                            }
                        }
                    }

                // onStart puts Loading ahead of everything else, so collectors see it before
                // eventSource is even called.
                secretFlow.onStart { emit(LoadState.Loading) }
            }
        }
    }
}
