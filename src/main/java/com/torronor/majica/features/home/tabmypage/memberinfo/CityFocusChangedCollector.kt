/*
 * Forwards city focus-change events downstream only when their force flag is true; all others are
 * dropped.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

class CityFocusChangedCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value of any other type throws at this cast.
        if ((value as MemberInfoEvent.CityFocusChanged).force) {
            downstream.emit(value)
        }
    }
}
