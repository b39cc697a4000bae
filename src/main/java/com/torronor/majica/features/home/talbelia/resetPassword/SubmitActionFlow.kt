/*
 * Builds a cold flow that performs one password update and reports it as Result2 states: first
 * Empty, then either Content with the Appsflyer data or Error.
 */
package com.torronor.majica.features.home.talbelia.resetPassword

import app.resetpassword2.ResetPasswordAction
import com.torronor.majica.data2.repository.MembersInfoRepositoryImpl
import com.torronor.majica.domain2.model.account.MemberUpdatePasswordRequest
import com.torronor.majica.domain2.model.register.Appsflyer
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ui.Result2

class SubmitActionFlow(private val viewModel: ResetPasswordViewModel) {
    operator fun invoke(action: ResetPasswordAction.NoOpAction): Flow<Result2<Appsflyer>> {
        return flow {
            // Empty goes out before the request so the collector can show loading.
            emit(Result2.Empty)
            // A missing token becomes an empty string, and the request is still sent.
            val authToken = viewModel.args.value.authToken ?: ""
            // Read when the flow is collected, not when invoke is called.
            val newPassword = viewModel.uiState.value.newPassword
            val appsflyerResult = (viewModel.resetPasswordRepository.membersInfoRepository as MembersInfoRepositoryImpl).updateMemberPassword(
                MemberUpdatePasswordRequest(newPassword, authToken)
            )
            when (appsflyerResult) {
                is Ok -> {
                    emit(Result2.Content(content = appsflyerResult.value.appsflyer))
                }

                is Err -> {
                    emit(Result2.Error(appsflyerResult.error))
                }
            }
        }
    }
}
