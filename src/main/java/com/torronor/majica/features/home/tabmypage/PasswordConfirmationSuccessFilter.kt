/*
 * Collector adapter that PasswordConfirmationSuccessFlow collects its source into; actions of any
 * other kind are dropped without reaching the downstream collector.
 */
package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.FlowCollector
import app.mypage2.MyPageAction

// Forwards only PasswordConfirmationSuccess actions to the downstream collector
internal class PasswordConfirmationSuccessFilter<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<MyPageAction> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: MyPageAction) {
        if (value is MyPageAction.PasswordConfirmationSuccess) {
            // T is erased, so this cast does no runtime check here.
            downstream.emit(value as T)
        }
    }
}
