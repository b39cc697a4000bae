/*
 * Filters a TabPaymentAction stream down to ResumeAction values; every other action is dropped
 * without emitting anything.
 */
package com.torronor.majica.features.home.tabpayment

import tabpayment.TabPaymentAction
import kotlinx.coroutines.flow.FlowCollector

class ToggleMoneyVisibilityEmitter(
    private val downstream: FlowCollector<TabPaymentAction>
) : FlowCollector<TabPaymentAction> {
    override suspend fun emit(value: TabPaymentAction) {
        if (value is TabPaymentAction.ResumeAction) {
            // Forwarded as the same instance.
            downstream.emit(value)
        }
    }
}
