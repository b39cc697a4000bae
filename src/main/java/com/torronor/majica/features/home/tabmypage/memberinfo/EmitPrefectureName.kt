package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.FlowCollector

// Emits the prefecture name of the given UI state.
suspend fun emitPrefectureName(
    state: MemberInfoUiState,
    collector: FlowCollector<String>,
) {
    // Emits exactly one value, suspending until the collector accepts it.
    collector.emit(state.prefName.orEmpty())
}
