/*
 * Emits each action's nullable pathOrLink downstream; the hard cast throws ClassCastException for
 * any value that isn't a SetCurrentMenuSelected action.
 */
package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.FlowCollector
import app.mypage2.MyPageAction

class SetCurrentMenuSelectedMapCollector(private val downstream: FlowCollector<String?>) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        value as MyPageAction.SetCurrentMenuSelected
        downstream.emit(value.pathOrLink)
    }
}
