package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.FlowCollector

/**
 * Block: emits the last name (kanji) from the current UI state.
 */
class LastNameKanjiFlowBlock(
    private val state: MemberInfoUiState
) : suspend FlowCollector<String>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        // A null last name is emitted as an empty string, so exactly one non-null value goes out.
        return collector.emit(state.lastNameKanji ?: "")
    }
}
