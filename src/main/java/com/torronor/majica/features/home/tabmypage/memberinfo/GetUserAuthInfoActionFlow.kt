package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.memberinfo.MemberInfoEvent

/**
 * Collects the upstream `Flow<MemberInfoEvent>` through [MemberInfoViewModelGetUserAuthInfo], which passes on only GetUserAuthInfo events.
 */
class GetUserAuthInfoActionFlow(
    private val upstream: Flow<MemberInfoEvent>
) : Flow<Any> {
    /**
     * Each collect re-collects upstream and hands every event to MemberInfoViewModelGetUserAuthInfo.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(MemberInfoViewModelGetUserAuthInfo(collector))
    }
}
