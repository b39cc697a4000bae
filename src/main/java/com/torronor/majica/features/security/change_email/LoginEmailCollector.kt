/*
 * Applies one login-email lookup result to ChangeEmailViewModel: content updates the member in
 * passwordAuthState, error or content sends an action on actionChannel, and loadingState records
 * whether the result is still loading.
 */
package com.torronor.majica.features.security.change_email

import app.changeemail.EmailChangeResult
import changeemail.LoginEmailLoaded
import com.torronor.majica.domain2.model.auth.PasswordAuth
import kotlinx.coroutines.flow.update
import app.shared.Result2

class LoginEmailCollector(
    private val model: ChangeEmailViewModel
) {
    /**
     * 로그인 이메일 조회 결과를 상태와 액션 채널, 로딩 상태에 반영한다
     */
    suspend fun handle(state: Result2<PasswordAuth>) {
        if (state is Result2.Content) {
            model.passwordAuthState.update { passwordAuthUiState ->
                passwordAuthUiState.copy(
                    member = state.content.member
                )
            }
        }

        // Loading maps to null, so the ?.let skips sending, and only an error or content produces
        // an action.
        when (state) {
            is Result2.Error -> EmailChangeResult.Failure(state.error)
            is Result2.Content -> LoginEmailLoaded
            is Result2.Loading -> null
        }?.let {
            model.actionChannel.send(it)
        }

        model.loadingState.value = (state is Result2.Loading)
    }
}
