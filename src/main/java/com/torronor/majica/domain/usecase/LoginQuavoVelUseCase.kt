package com.torronor.majica.domain.usecase

import com.torronor.majica.domain.model.AccessToken
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.AuthToken
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import java.time.LocalDate
import r4.AuthRepository
import r4.LoginRepository
import r4.UUIDRepository

class LoginQuavoVelUseCase(
    private val loginRepository: LoginRepository,
    private val authRepository: AuthRepository,
    private val uuidRepository: UUIDRepository,
) {
    /**
     * authToken goes to the birthday check and is also passed to processing as returnURL.
     */
    data class Params(
        val authToken: AuthToken,
        val birthday: LocalDate,
        val accessToken: String,
        val pinno: String,
        val cardno: String,
        val popInfoId: String,
    )

    /**
     * Steps run in order. The first error stops the chain and is returned, so later steps never
     * run.
     */
    suspend operator fun invoke(params: Params): Result<Unit, AppError> =
        // UUID 가져오기
        uuidRepository.getUUID().andThen { uuid ->
            // 생년 월일 인증
            loginRepository.loginQuavoVel(
                authToken = params.authToken,
                birthday = params.birthday,
                accessToken = params.accessToken,
            ).andThen {
                // 처리
                loginRepository.processing(
                    accessToken = params.accessToken,
                    refreshToken = null,
                    pinno = params.pinno,
                    cardno = params.cardno,
                    returnURL = params.authToken,
                    popInfoId = params.popInfoId,
                )
            }.andThen {
                // Runs only after both login calls succeed. The device UUID is stored in the
                // refreshToken field.
                authRepository.saveAccessToken(
                    accessToken = AccessToken(
                        accessToken = params.accessToken,
                        refreshToken = uuid
                    )
                )
            }
        }
}
