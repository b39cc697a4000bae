/*
 * Passes only MyPageAction.Retry values on to the downstream collector and quietly drops every
 * other value.
 */
package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.FlowCollector
import app.mypage2.MyPageAction

class HandleActionHideCardNRankInfoCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value !is MyPageAction.Retry) return
        downstream.emit(value)
    }
}
