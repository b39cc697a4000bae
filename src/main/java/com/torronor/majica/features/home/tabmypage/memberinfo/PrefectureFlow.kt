/*
 * Adapts a flow of nullable prefecture strings into PrefectureResult values by collecting upstream
 * through a PrefectureFlowCollector.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.PrefectureResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrefectureFlow(
    private val `$this_unsafeFlow`: Flow<String?>
) : Flow<PrefectureResult> {
    override suspend fun collect(collector: FlowCollector<PrefectureResult>) {
        `$this_unsafeFlow`.collect(PrefectureFlowCollector(collector))
    }
}
