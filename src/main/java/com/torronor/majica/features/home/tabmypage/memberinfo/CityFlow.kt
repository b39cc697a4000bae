/*
 * Adapts a flow of nullable city strings into a flow of CityResult values by collecting upstream
 * through a CityFlowCollector wrapping the downstream collector.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.CityResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CityFlow(
    private val `$this_unsafeFlow`: Flow<String?>
) : Flow<CityResult> {
    override suspend fun collect(collector: FlowCollector<CityResult>) {
        `$this_unsafeFlow`.collect(CityFlowCollector(collector))
    }
}
