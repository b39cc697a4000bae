/*
 * Receives each Unit event and discards it, since emit is empty.
 */
package com.torronor.majica.features.home.tabcoupon.list

import kotlinx.coroutines.flow.FlowCollector

class ErrorCollector : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
    }
}
