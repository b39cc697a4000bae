package com.torronor.majica.features.home.tabpayment

import tabpayment.TabPaymentAction
import kotlinx.coroutines.flow.FlowCollector

// Passes only RegisterDeviceTokenAction values on to the downstream collector.
class RegisterDeviceTokenCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Anything else is dropped silently: the downstream collector never sees it and no error
        // is raised.
        if (value !is TabPaymentAction.RegisterDeviceTokenAction) {
            return
        }
        downstream.emit(value)
    }
}
