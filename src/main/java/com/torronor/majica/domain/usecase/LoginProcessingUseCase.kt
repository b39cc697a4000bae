/*
 * Confirms an SMS code for login and, once that succeeds, stores the same access token paired with
 * a device UUID, returning the Appsflyer value from the confirmation. The three repository calls
 * run in a fixed order inside a result binding, so the first error any of them returns ends the
 * sequence and becomes the result.
 */
package com.torronor.majica.domain.usecase

import com.torronor.majica.domain.model.AccessToken
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.register.Appsflyer
import com.torronor.majica.domain.model.request.SMSConfirmRequest
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.binding
import repository.AuthRepository
import repository.LoginRepository
import repository.UUIDRepository

class LoginProcessingUseCase(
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

    suspend fun login(params: Params): Result<Appsflyer, AppError> =
        binding {
            /**
             * This runs first so that a rejected code stops the flow before any UUID is read or
             * token is stored.
             */
            val status =
                loginRepository
                    .smsConfirm(
                        params.accessToken,
                        SMSConfirmRequest(
                            authNumber = params.authNumber,
                            authToken = params.authToken,
                        ),
                        params.popInfoId,
                    ).bind()

            val uuid = uuidRepository.getUUID().bind()
            val token =
                AccessToken(
                    accessToken = params.accessToken,
                    uuid = uuid,
                )
            /**
             * If saving fails, the whole login returns that error even though the SMS confirmation
             * already succeeded.
             */
            authRepository
                .saveAccessToken(
                    token,
                ).bind()

            /**
             * The caller gets the SMS confirmation result; the value from saveAccessToken is dropped.
             */
            status
        }
}
