/*
 * Fetches member information with the given auth token and reports it as a Loading-then-result
 * stream of password-auth data for the change-phone screen.
 */
package com.torronor.majica.features.security.change_phone_number

import com.torronor.majica.data2.repository.MembersInfoRepositoryImpl
import com.torronor.majica.domain2.model.auth.PasswordAuth
import com.torronor.majica.domain2.model.auth.PasswordAuthMember
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.shared.Result2

internal fun ChangePhoneNumberViewModel.loginPhoneFlow(
    authToken: String
): Flow<Result2<PasswordAuth>> = flow {
    // Loading goes out first so a collector such as handleLoginPhoneResult can raise the loading
    // flag before the call runs.
    emit(Result2.Loading)
    // Requires the repository to be a MembersInfoRepositoryImpl, otherwise the cast throws.
    val result = (repository.membersInfoRepository as MembersInfoRepositoryImpl).getPdlMemberInformation(
        "3", authToken,
    )
    // Missing member fields fall back to empty strings and authType -1; Err passes its error
    // straight through.
    val uiResult: Result2<PasswordAuth> = when (result) {
        is Ok -> Result2.Content(
            content = PasswordAuth(
                true,
                PasswordAuthMember(
                    loginTel = result.value.member?.loginTel ?: "",
                    authType = result.value.member?.authType ?: -1,
                    email = result.value.member?.email ?: "",
                ),
                null,
                null,
            )
        )
        is Err -> Result2.Error(result.error)
    }
    emit(uiResult)
}
