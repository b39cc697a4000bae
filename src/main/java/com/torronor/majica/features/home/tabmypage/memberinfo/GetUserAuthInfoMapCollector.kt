/*
 * Forwards the auth token of each incoming GetUserAuthInfo event to the wrapped collector.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.FlowCollector
import app.memberinfo.MemberInfoEvent

/**
 * Map step: extracts the auth token string from [MemberInfoEvent.GetUserAuthInfo].
 */
class GetUserAuthInfoMapCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value, null included, makes the cast throw ClassCastException.
        val authToken = (value as MemberInfoEvent.GetUserAuthInfo).authToken
        collector.emit(authToken)
    }
}
