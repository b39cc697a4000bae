/*
 * Wraps an upstream action flow so that each collection sees only Logout actions, filtered by a
 * fresh FetchMemberInfoActionCollector per collector.
 */
package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.mypage2.MyPageAction

class FetchMemberInfoActionFlow(
    private val upstream: Flow<MyPageAction>,
) : Flow<MyPageAction> {
    override suspend fun collect(
        collector: FlowCollector<MyPageAction>,
    ) {
        upstream.collect(
            FetchMemberInfoActionCollector(collector)
        )
    }
}
