/*
 * Runs a password change as a cold flow: each collection first checks the current password held in
 * the view model's UI state, then uses the auth token from that check to set the new password.
 * Each collection emits Result2.Empty first, then exactly one Content or Error.
 */
package com.torronor.majica.features.home.talbelia.changepassword

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.util.checks.ChangePasswordResult
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import ui.Result2

class ChangePasswordSubmitAction(
    private val model: ChangePasswordViewModel,
) {
    // Obtains a token with the current password, then uses it to set the new password.
    fun submit(): Flow<Result2<ChangePasswordResult>> = flow {
        // Emitted before any repository call, so a collector gets a first value at once.
        emit(Result2.Empty)
        // Both passwords are read from uiState.value when the flow is collected, not when submit()
        // is called.
        val password = model.uiState.value.currentPassword
        // A failed check ends here, and changePassword is never called.
        when (val loginResult = model.loginUseCase.authRepository.checkPassword(password)) {
            is Ok -> {
                when (
                    val changePasswordResult = model.changePasswordUseCase.authRepository.changePassword(
                        authToken = loginResult.value.authToken,
                        newPassword = model.uiState.value.newPassword,
                    )
                ) {
                    is Ok -> {
                        emit(Result2.Content(ChangePasswordResult.Success.INSTANCE))
                    }

                    is Err -> {
                        emit(Result2.Error(changePasswordResult.error))
                    }
                }
            }

            is Err -> {
                emit(Result2.Error(loginResult.error))
            }
        }
    }
}
