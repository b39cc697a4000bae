/*
 * Forwards only MyPageAction.SetCurrentMenuSelected values downstream; any other value is dropped
 * without emitting anything or throwing.
 */
package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.FlowCollector
import app.mypage2.MyPageAction

class SetCurrentMenuSelectedCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value !is MyPageAction.SetCurrentMenuSelected) return
        downstream.emit(value)
    }
}
