package com.torronor.majica.features.home.tabmypage

import co.a_2
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import app.mypage2.MyPageAction.BiometricStatus

internal class BiometricAvailabilityQuery(
    private val model: TabMyPageViewModel,
) {
    /**
     * Suspends until the first BiometricStatus appears on actionFlow, then stops collecting; other
     * actions are skipped.
     */
    suspend operator fun invoke() =
        model.actionFlow.filterIsInstance<BiometricStatus>()
            .first()
            .isAvailable
            .also {
                a_2.a.n("checkBiometricAvailable")
                a_2.a.a("he $it")
            }
}
