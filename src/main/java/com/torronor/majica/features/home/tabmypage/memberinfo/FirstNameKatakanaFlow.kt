/*
 * Adapts a flow of non-null first-name strings into a flow of FirstNameKatakanaResult values by
 * collecting upstream through a FirstNameKatakanaFlowCollector wrapping the downstream collector.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.FirstNameKatakanaResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstNameKatakanaFlow(
    private val `$this_unsafeFlow`: Flow<String>
) : Flow<FirstNameKatakanaResult> {
    override suspend fun collect(collector: FlowCollector<FirstNameKatakanaResult>) {
        `$this_unsafeFlow`.collect(FirstNameKatakanaFlowCollector(collector))
    }
}
