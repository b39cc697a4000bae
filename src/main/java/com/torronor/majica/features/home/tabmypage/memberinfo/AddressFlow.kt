/*
 * Adapts a flow of nullable address strings into a flow of AddressResult values, handing every
 * upstream value to an AddressFlowCollector that wraps the downstream collector.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.AddressResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddressFlow(
    private val `$this_unsafeFlow`: Flow<String?>
) : Flow<AddressResult> {
    override suspend fun collect(collector: FlowCollector<AddressResult>) {
        `$this_unsafeFlow`.collect(AddressFlowCollector(collector))
    }
}
