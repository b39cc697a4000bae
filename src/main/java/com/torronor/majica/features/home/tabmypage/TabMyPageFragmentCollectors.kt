package com.torronor.majica.features.home.tabmypage

import app.mypage2.MyPageResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** The flow block of a special member info request: the initialised flag of the view model. */
internal fun emitSpecialMemberInfoInitialised(model: TabMyPageViewModel): suspend FlowCollector<Boolean>.() -> Unit = {
    emitAll(model.fetchSpecialMemberInfo())
}

/** The onEach block of a special member info request: the fetch itself. */
internal fun fetchSpecialMemberInfoOnEach(model: TabMyPageViewModel): suspend (Boolean) -> Unit = { isInitialed ->
    fetchSpecialMemberInfo(model, isInitialed)
}

/** Same as collectRefreshSupportCardInfo. */
suspend fun collectRefreshSupportCardInfoAlias(flow: Flow<*>, fragment: TabMyPageFragment) {
    collectRefreshSupportCardInfo(flow, fragment)
}

/** Hands each screen result to TabMyPageEventCollector; other values fail the cast. */
suspend fun <T> Flow<T>.collectMyPageResults(fragment: TabMyPageFragment) {
    val collector = TabMyPageEventCollector(fragment)
    collect { collector.emit(it as MyPageResult) }
}

/** Hands each (menu id, access path) pair to SupportPairCollector; other values fail the cast. */
class SupportPairCastCollector(fragment: TabMyPageFragment) : FlowCollector<Any?> {
    private val collector = SupportPairCollector(fragment)

    override suspend fun emit(value: Any?) {
        collector.emit(value as Pair<*, *>)
    }
}
