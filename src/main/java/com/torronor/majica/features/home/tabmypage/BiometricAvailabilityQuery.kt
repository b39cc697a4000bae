/*
 * Waits for the first BiometricStatus on the view model's action flow, returns its isAvailable
 * flag, and logs that flag.
 */
package com.torronor.majica.features.home.tabmypage

import timber.log.Timber
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import app.mypage2.MyPageAction.BiometricStatus

internal class BiometricAvailabilityQuery(
    private val model: TabMyPageViewModel,
) {
    /**
     * Later statuses are ignored; if the flow completes with none, first() throws
     * NoSuchElementException.
     */
    suspend operator fun invoke() =
        model.actionFlow.filterIsInstance<BiometricStatus>()
            .first()
            .isAvailable
            .also {
                Timber.tag("checkBiometricAvailable")
                Timber.d("he $it")
            }
}
