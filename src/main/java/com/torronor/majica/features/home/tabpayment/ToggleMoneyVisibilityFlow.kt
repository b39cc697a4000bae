/*
 * Gives a view of upstream holding only ResumeAction values, by wrapping each collector in
 * ToggleMoneyVisibilityEmitter.
 */
package com.torronor.majica.features.home.tabpayment

import tabpayment.TabPaymentAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ToggleMoneyVisibilityFlow(
    private val upstream: Flow<TabPaymentAction>
) : Flow<TabPaymentAction> {
    /**
     * Each collect restarts upstream.
     */
    override suspend fun collect(collector: FlowCollector<TabPaymentAction>) {
        upstream.collect(ToggleMoneyVisibilityEmitter(collector))
    }
}
