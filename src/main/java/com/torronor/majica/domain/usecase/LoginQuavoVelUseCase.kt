/*
 * Logs in by verifying the birthday, then runs a processing call, and on success saves the access
 * token paired with the device UUID. The calls are chained with andThen, so they run strictly in
 * order, and the first AppError stops the chain and becomes the result.
 */
package com.torronor.majica.domain.usecase

import com.torronor.majica.domain.model.AccessToken
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.AuthToken
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import java.time.LocalDate
import repository.AuthRepository
import repository.LoginRepository
import repository.UUIDRepository

class LoginQuavoVelUseCase(
    private val loginRepository: LoginRepository,
    private val authRepository: AuthRepository,
    private val uuidRepository: UUIDRepository,
) {
    /**
     * authToken is unwrapped to its authToken string for both login calls, while pinno, cardno and
     * popInfoId go only to processing.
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
     * The UUID is fetched before any login call, so a UUID failure returns early with no server
     * calls made, and the nested lambdas keep uuid in scope for the final save.
     */
    suspend operator fun invoke(params: Params): Result<Unit, AppError> =
        // UUID 가져오기
        uuidRepository.getUUID().andThen { uuid ->
            // 생년 월일 인증
            loginRepository.loginQuavoVel(
                params.authToken.authToken,
                params.birthday,
                params.accessToken,
            ).andThen {
                // 처리
                loginRepository.processing(
                    params.accessToken,
                    null,
                    params.pinno,
                    params.cardno,
                    params.authToken.authToken,
                    params.popInfoId,
                )
            }.andThen {
                // Runs only after both login calls succeed. The device UUID is stored beside the
                // access token.
                authRepository.saveAccessToken(
                    AccessToken(
                        accessToken = params.accessToken,
                        uuid = uuid
                    )
                )
            }
        }
}
