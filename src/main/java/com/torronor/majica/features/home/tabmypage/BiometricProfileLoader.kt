package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.domain.model.AppError
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.binding
import kotlinx.coroutines.coroutineScope
import app.mypage2.MyPageResult.BiometricResult.ProfileResult

internal class BiometricProfileLoader(
    private val model: TabMyPageViewModel,
) {
    /**
     * The first bound Err ends the block and becomes the result, so later gates never run.
     */
    suspend operator fun invoke(): Result<ProfileResult, AppError> =
        binding {
            // member info gate – stop if not allowed
            if (!model.getMemberInfoUseCase.fetch().bind()) {
                return@binding ProfileResult.Completed.INSTANCE
            }

            // card gate – stop if not allowed
            if (!model.checkCardUseCase.execute().bind()) {
                return@binding ProfileResult.Dismissed.INSTANCE
            }

            // biometric available check
            val available = coroutineScope {
                // Asks the screen through Pending and suspends until actionFlow delivers a
                // BiometricStatus, which keeps this step sequential.
                checkBiometricAvailable(model)
            }

            if (available) {
                ProfileResult.Skipped.INSTANCE
            } else {
                ProfileResult.Dismissed.INSTANCE
            }
        }
}
