/*
 * Fetches member information through the view model's repository and emits it as a Result2
 * sequence: Loading first, then either Content wrapping a PasswordAuth or Error carrying the
 * repository's error.
 */
package com.torronor.majica.features.security.change_email

import com.torronor.majica.domain2.model.auth.PasswordAuth
import com.torronor.majica.domain2.model.auth.PasswordAuthMember
import kotlinx.coroutines.flow.FlowCollector
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.shared.Result2

class LoginEmailFlow(
    private val authToken: String,
    private val model: ChangeEmailViewModel
) {
    /**
     * 로딩 상태를 emit 한 뒤 회원 정보를 조회하여, 그 결과를 PasswordAuth 또는 에러로 emit 한다.
     */
    suspend fun collectTo(collector: FlowCollector<Result2<PasswordAuth>>) {
        collector.emit(Result2.Loading)

        // The authToken is passed straight to the repository call, and whether that call returns
        // Ok or Err decides which value follows Loading.
        when (val result = model.authRepository.membersInfoRepository.getPdlMemberInformation("3", authToken)) {
            is Ok -> {
                // A null member or field falls back to defaults: empty text for loginTel and email
                // and -1 for authType, while both note fields start as null.
                collector.emit(
                    Result2.Content(
                        PasswordAuth(
                            authentication = true,
                            member = PasswordAuthMember(
                                result.value.member?.loginTel ?: "",
                                result.value.member?.authType ?: -1,
                                result.value.member?.email ?: ""
                            ),
                            noteDetail = null,
                            noteSms = null
                        )
                    )
                )
            }

            is Err -> {
                collector.emit(Result2.Error(result.error))
            }
        }
    }
}
