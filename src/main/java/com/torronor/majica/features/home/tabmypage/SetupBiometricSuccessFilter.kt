/*
 * Collector adapter that SetupBiometricSuccessFlow collects its source into. It accepts Any, so
 * values that are not actions are dropped too.
 */
package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.FlowCollector
import app.mypage2.MyPageAction

// Forwards only SetupBiometricSuccess actions to the downstream collector
internal class SetupBiometricSuccessFilter<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<Any> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any) {
        if (value is MyPageAction.SetupBiometricSuccess) {
            downstream.emit(value as T)
        }
    }
}
