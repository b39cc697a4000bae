/*
 * Wraps a flow so that collecting it passes on only the source's RegisterDeviceTokenAction values.
 */
package com.torronor.majica.features.home.tabpayment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegisterDeviceTokenFlow<T>(
    private val source: Flow<T>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(RegisterDeviceTokenCollector(collector))
    }
}
