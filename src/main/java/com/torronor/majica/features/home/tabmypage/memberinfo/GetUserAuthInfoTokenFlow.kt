package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.memberinfo.MemberInfoEvent

/**
 * Maps the upstream events to the auth token string of [MemberInfoEvent.GetUserAuthInfo].
 *
 * Uses [GetUserAuthInfoMapCollector] (map).
 */
class GetUserAuthInfoTokenFlow(
    private val upstream: Flow<MemberInfoEvent>
) : Flow<String> {
    /**
     * Each collect re-collects upstream, and any other event type fails it through the cast in
     * GetUserAuthInfoMapCollector.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(GetUserAuthInfoMapCollector(collector))
    }
}
