/*
 * Applies locally stored caution notes to the password-auth state, mapping each stored result to
 * Unit so the stream only signals that an update happened.
 */
package com.torronor.majica.features.security.change_phone_number

import com.github.michaelbull.result.Err
import com.torronor.majica.domain.model.caution.CautionStatement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import network.Failure
import com.github.michaelbull.result.Result
import com.torronor.majica.domain.model.AppError
import com.github.michaelbull.result.Ok
import app.security.phone.AppHelpers.toNoteDetail

internal fun ChangePhoneNumberViewModel.notesFromLocal(
    localFlow: Flow<Result<CautionStatement?, AppError.LocalStorageException>>,
): Flow<Unit> = localFlow.map { result ->
    when (result) {
        is Ok -> result.value?.notes
            ?.let {
                // Only when both the statement and its notes are present are the two note fields
                // replaced; a null value or an Err leaves state as it was.
                passwordAuthState.update { pauth ->
                    pauth.copy(
                        noteDetail = it.loginTelExists.toNoteDetail(),
                        noteSms = it.passForgotMobileAuth.toNoteDetail(),
                    )
                }
            }
        is Err -> Unit
    }
    // Runs after every emission, success or failure, so loading is cleared when each local result
    // arrives.
    loadingState.value = false
}
