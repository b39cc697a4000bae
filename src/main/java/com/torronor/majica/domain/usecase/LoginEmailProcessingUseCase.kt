/*
 * Confirms an email login with the server, then fetches the device UUID and stores it with the
 * access token, returning the Appsflyer value from confirmation. The steps run in order inside a
 * binding block, so the first error ends the call as an AppError and the later steps are skipped.
 */
package com.torronor.majica.domain.usecase

import com.torronor.majica.domain.model.AccessToken
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.register.Appsflyer
import com.github.michaelbull.result.coroutines.binding.binding
import repository.AuthRepository
import repository.LoginRepository
import repository.UUIDRepository

class LoginEmailProcessingUseCase(
    private val loginRepository: LoginRepository,
    private val authRepository: AuthRepository,
    private val uuidRepository: UUIDRepository,
) {
    data class Params(
        val authNumber: String,
        val authToken: String,
        val accessToken: String,
        val popInfoId: String,
    )

    suspend operator fun invoke(
        params: Params
    ) = binding<Appsflyer, AppError> {
        // 처리
        val appsflyer = loginRepository.emailConfirm(
            params.accessToken,
            params.authNumber,
            params.authToken,
            params.popInfoId
        ).bind()
        // UUID 가져오기
        val uuid = uuidRepository.getUUID().bind()
        /**
         * Saving comes last, so the token is stored only after confirmation and UUID lookup have
         * both succeeded.
         */
        authRepository.saveAccessToken(
            AccessToken(
                accessToken = params.accessToken,
                uuid = uuid
            )
        ).bind()
        appsflyer
    }
}
