/*
 * Registers a member and then stores the caller's access token with a device UUID, returning the
 * registration data. It follows the same ordered result binding as the login flow: registration,
 * then UUID lookup, then token save, with the first error ending the sequence.
 */
package com.torronor.majica.domain.usecase

import com.torronor.majica.domain.model.AccessToken
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.register.MemberRegistration
import com.torronor.majica.domain.model.request.MemberRegistrationRequest
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.binding
import repository.AuthRepository
import repository.RegisterRepository
import repository.UUIDRepository

class RegisterMemberUseCase(
    private val registerRepository: RegisterRepository,
    private val authRepository: AuthRepository,
    private val uuidRepository: UUIDRepository,
) {
    data class Params(
        val accessToken: String,
        val memberRegistrationRequest: MemberRegistrationRequest,
    )

    suspend fun register(params: Params): Result<MemberRegistration, AppError> =
        binding {
            val memberRegistration =
                registerRepository
                    .registerMember(
                        params.accessToken,
                        params.memberRegistrationRequest,
                    ).bind()

            /**
             * This is reached only after registration succeeds, so a failed UUID lookup returns an
             * error even though registerMember has already returned success.
             */
            val uuid = uuidRepository.getUUID().bind()
            val token =
                AccessToken(
                    accessToken = params.accessToken,
                    uuid = uuid,
                )

            authRepository
                .saveAccessToken(
                    token,
                ).bind()

            memberRegistration
        }
}
