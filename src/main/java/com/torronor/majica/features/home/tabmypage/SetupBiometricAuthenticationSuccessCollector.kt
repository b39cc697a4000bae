/*
 * Forwards only MyPageAction.DialogAction values to the downstream collector and drops every other
 * value without emitting or failing.
 */
package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.FlowCollector
import app.mypage2.MyPageAction

class SetupBiometricAuthenticationSuccessCollector(private val downstream: FlowCollector<Any>) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value !is MyPageAction.DialogAction) return
        downstream.emit(value)
    }
}
