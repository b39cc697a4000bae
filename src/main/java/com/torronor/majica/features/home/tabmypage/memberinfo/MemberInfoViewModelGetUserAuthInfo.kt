package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes on only GetUserAuthInfo events to the downstream collector.
class MemberInfoViewModelGetUserAuthInfo<T>(
    private val collector: FlowCollector<T>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Other values are dropped, not buffered, so downstream sees only GetUserAuthInfo.
        if (value is MemberInfoEvent.GetUserAuthInfo) {
            collector.emit(value)
        }
    }

}
