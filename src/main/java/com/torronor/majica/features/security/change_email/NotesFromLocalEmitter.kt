/*
 * Handles each local caution-statement load result: on success with notes, it copies two note
 * details into passwordAuthState, and then in every case it clears loadingState and emits Unit
 * downstream.
 */
package com.torronor.majica.features.security.change_email

import com.torronor.majica.domain.model.caution.CautionStatement
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.security.phone.AppHelpers.toNoteDetail
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.torronor.majica.domain.model.AppError

class NotesFromLocalEmitter(
    private val downstream: FlowCollector<Unit>,
    private val model: ChangeEmailViewModel
) : FlowCollector<Result<CautionStatement?, AppError.LocalStorageException>> {
    /**
     * 주의사항을 불러오는데 성공하면 상태에 반영하고, 성공 여부와 관계없이 로딩을 끝낸 뒤 Unit 을 emit 한다.
     */
    override suspend fun emit(value: Result<CautionStatement?, AppError.LocalStorageException>) {
        when (value) {
            is Ok -> {
                // A null statement or null notes leaves the state unchanged, and a null
                // ivricEmailRegAuthcodeInput gives a null noteSms, while passForgotEmailAuth is
                // always converted.
                value.value?.notes?.let { notes ->
                    model.passwordAuthState.update { passwordAuthUiState ->
                        passwordAuthUiState.copy(
                            noteDetail = notes.passForgotEmailAuth.toNoteDetail(),
                            noteSms = notes.ivricEmailRegAuthcodeInput?.toNoteDetail()
                        )
                    }
                }
            }
            is Err -> {}
        }

        // This runs after both Ok and Err, so a failed load still ends loading and still signals
        // the downstream.
        model.loadingState.value = false
        downstream.emit(Unit)
    }
}
