package com.torronor.majica.features.home.tabmypage

import app.mypage2.MyPageResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** The flow block of a special member info request: the initialised flag of the view model. */
internal fun fetchSpecialMemberInfo1(model: TabMyPageViewModel): suspend FlowCollector<Boolean>.() -> Unit = {
    emitAll(model.fetchSpecialMemberInfo())
}

/** The onEach block of a special member info request: the fetch itself. */
internal fun fetchSpecialMemberInfo2(model: TabMyPageViewModel): suspend (Boolean) -> Unit = { isInitialed ->
    fetchSpecialMemberInfo(model, isInitialed)
}

/** Same as collectRefreshSupportCardInfo. */
suspend fun collectRefreshSupportCardInfoDefault8(flow: Flow<*>, fragment: TabMyPageFragment) {
    collectRefreshSupportCardInfo(flow, fragment)
}

/** Hands each screen result to TabMyPageEventCollector; other values fail the cast. */
suspend fun <T> Flow<T>.collectBlock3(fragment: TabMyPageFragment) {
    val collector = TabMyPageEventCollector(fragment)
    collect { collector.emit(it as MyPageResult) }
}

/** Hands each (menu id, access path) pair to SupportPairCollector; other values fail the cast. */
class BindCollectInViewLifecycle2Collector(fragment: TabMyPageFragment) : FlowCollector<Any?> {
    private val collector = SupportPairCollector(fragment)

    override suspend fun emit(value: Any?) {
        collector.emit(value as Pair<*, *>)
    }
}
