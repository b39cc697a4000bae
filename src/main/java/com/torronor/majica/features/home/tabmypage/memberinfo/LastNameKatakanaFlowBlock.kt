package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.FlowCollector

/**
 * Block: emits the last name (katakana) from the current UI state.
 */
class LastNameKatakanaFlowBlock(
    private val state: MemberInfoUiState
) : suspend FlowCollector<String>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        // Emits once; a missing katakana last name is sent as an empty string.
        return collector.emit(state.lastNameKatakana ?: "")
    }
}
