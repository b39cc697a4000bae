/*
 * Builds the flow that follows a biometric prompt action. Retry yields nothing. Any other action
 * reads the secret key, logs the read and chains into the token-check flow, with Loading emitted
 * first. Its item type matches what handleBiometricAuthenticationResult takes.
 */
package com.torronor.majica.features.home.talbelia

import com.torronor.majica.domain.model.AuthToken
import talbelia.TalbeLiaAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.shared.Result2

fun TalbeLiaViewModel.setupBiometricAuthenticationSuccessAction(
    action: TalbeLiaAction.SimpleAction
): Flow<Result2<AuthToken>?> {
    return when (action) {
        TalbeLiaAction.SimpleAction.RetryAction.INSTANCE -> emptyFlow()
        // DismissAction: the prompt succeeded.
        else -> {
            // The key is read only on collection, and flatMapConcat runs the token check in order
            // after the read.
            flow { emit(secretKeyUseCase()) }
                .onEach {
                    logSecretTokenRead()
                }
                .flatMapConcat { result ->
                    secretTokenResultFlow(result)
                }
                .onStart { emitLoadingState() }
        }
    }
}
