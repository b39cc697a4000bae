/*
 * Forwards only Logout actions to the wrapped downstream collector and silently drops every other
 * MyPageAction it receives.
 */
package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.FlowCollector
import app.mypage2.MyPageAction

class FetchMemberInfoActionCollector(
    private val downstream: FlowCollector<MyPageAction>,
) : FlowCollector<MyPageAction> {
    override suspend fun emit(value: MyPageAction) {
        if (value is MyPageAction.Logout) {
            downstream.emit(value)
        }
    }
}
