/*
 * Collector adapter that lets only SetupBiometricSuccessUpdateMemberInfo actions through to the
 * downstream collector. It accepts Any, so other values are dropped.
 */
package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.FlowCollector
import app.mypage2.MyPageAction

// Forwards only SetupBiometricSuccessUpdateMemberInfo actions to the downstream collector
internal class SetupBiometricSuccessUpdateMemberInfoFilter<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<Any> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any) {
        if (value is MyPageAction.SetupBiometricSuccessUpdateMemberInfo) {
            // T is erased, so this cast does no runtime check here.
            downstream.emit(value as T)
        }
    }
}
