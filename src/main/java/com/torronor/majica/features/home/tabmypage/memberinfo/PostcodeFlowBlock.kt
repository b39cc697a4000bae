package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.FlowCollector

/**
 * Block: emits the postcode from the current UI state.
 */
class PostcodeFlowBlock(
    private val state: MemberInfoUiState
) : suspend FlowCollector<String>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        // Emits once; an unset postcode is sent as an empty string.
        return collector.emit(state.postcode ?: "")
    }
}
