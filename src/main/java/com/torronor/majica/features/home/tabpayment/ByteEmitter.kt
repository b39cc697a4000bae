/*
 * Passes each byte array collected from a flow to the fragment's card-image handler.
 */
package com.torronor.majica.features.home.tabpayment

import kotlinx.coroutines.flow.FlowCollector

class ByteEmitter(private val fragment: TabPaymentFragment) : FlowCollector<ByteArray> {
    override suspend fun emit(value: ByteArray) {
        fragment.handleCardImageBytes(value)
    }
}
