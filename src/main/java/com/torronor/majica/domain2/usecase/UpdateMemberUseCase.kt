package com.torronor.majica.domain2.usecase

import app.domain.repository.MemberUpdateService
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.request.MemberUpdateRequest
import result.Result2

/**
 * Sends the member's edited profile.
 */
class UpdateMemberUseCase(
    private val memberUpdateService: MemberUpdateService,
) {
    data class Params(
        val request: MemberUpdateRequest,
    )

    suspend fun execute(param: Params): Result2<Any, AppError> =
        memberUpdateService.updateMember(param.request)
}
