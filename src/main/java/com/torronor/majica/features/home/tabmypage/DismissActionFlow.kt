package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.mypage2.MyPageAction

// Passes on only the Dismiss actions of the upstream flow
internal class DismissActionFlow(
    private val upstream: Flow<MyPageAction?>,
) : Flow<MyPageAction.Dismiss> {
    override suspend fun collect(collector: FlowCollector<MyPageAction.Dismiss>) {
        // Nulls and other actions are dropped, and matches are emitted in upstream order.
        upstream.collect { if (it is MyPageAction.Dismiss) collector.emit(it) }
    }
}
