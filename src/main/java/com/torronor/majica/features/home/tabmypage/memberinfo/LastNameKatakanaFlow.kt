/*
 * Adapts a flow of non-null last-name strings into a flow of LastNameKatakanaResult values by
 * routing each upstream value through a LastNameKatakanaFlowCollector.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.LastNameKatakanaResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastNameKatakanaFlow(
    private val `$this_unsafeFlow`: Flow<String>
) : Flow<LastNameKatakanaResult> {
    override suspend fun collect(collector: FlowCollector<LastNameKatakanaResult>) {
        `$this_unsafeFlow`.collect(LastNameKatakanaFlowCollector(collector))
    }
}
