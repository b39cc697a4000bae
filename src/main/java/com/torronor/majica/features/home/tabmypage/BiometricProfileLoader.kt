package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.domain.model.AppError
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.binding
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.mypage2.MyPageResult.BiometricResult.ProfileResult

private class BiometricProfileLoader(
    private val model: TabMyPageViewModel,
) {
    /**
     * The first bound Err ends the block and becomes the result, so later gates never run.
     */
    suspend operator fun invoke(): Result<ProfileResult, AppError> =
        binding {
            // member info gate – stop if not allowed
            if (!model.getMemberInfoUseCase.fetch().bind()) {
                return@binding ProfileResult.MemberInfoUnavailable
            }

            // card gate – stop if not allowed
            if (!model.checkCardUseCase.execute().bind()) {
                return@binding ProfileResult.Dismissed
            }

            // biometric available check
            val available = coroutineScope {
                // Suspends until actionFlow delivers a BiometricStatus; awaiting immediately keeps
                // this step sequential.
                val deferred = async { BiometricAvailabilityQuery(model)() }
                deferred.await()
            }

            if (available) {
                ProfileResult.Skipped
            } else {
                ProfileResult.Dismissed
            }
        }
}
