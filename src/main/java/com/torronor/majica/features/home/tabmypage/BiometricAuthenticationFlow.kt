/*
 * Turns a dialog action into a flow of authentication results for the my-page view model. Cancel
 * gives an empty flow. Any other action reads the biometric status and reports it to the model,
 * and on success it checks the stored secret token with the auth repository. Collectors see
 * Result2.Empty first, then one Error, Content or null.
 */
package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.domain.model.AuthToken
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.mypage2.MyPageAction
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import ui.Result2

/**
 * Cancel also skips the onStart step, so it emits no Empty loading value.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun biometricAuthenticationFlow(
    model: TabMyPageViewModel,
    action: MyPageAction.DialogAction,
): Flow<Result2<AuthToken>?> = when (action) {
    is MyPageAction.DialogAction.Cancel -> emptyFlow()

    // The status check runs once, lazily, each time this flow is collected.
    // Confirm
    else -> suspend { biometricStatus(model.biometricManager) }.asFlow()
        .onEach {
            // This runs before the branching below, so the model is told about every status,
            // errors included.
            onBiometricStatus(
                model = model,
                status = it
            )
        }
        .flatMapConcat {
            when (it) {
                is Err -> flowOf(Result2.Error(it.error))

                is Ok -> {
                    // The token is null if either the Ok value or its inner value is null.
                    val token = it.value?.value
                    // A missing secret token emits null instead of a result
                    if (token == null) {
                        flowOf(null)
                    } else {
                        suspend {
                            when (val result = model.passwordUseCase.authRepository.checkSecretToken(token)) {
                                is Err -> Result2.Error(result.error)
                                is Ok -> Result2.Content(result.value)
                            }
                        }.asFlow()
                    }
                }
            }
        }
        // Report loading until the authentication result arrives
        .onStart { emit(Result2.Empty) }
}
