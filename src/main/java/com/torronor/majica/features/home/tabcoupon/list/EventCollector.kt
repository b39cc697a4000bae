/*
 * Consumes each Unit event without any effect, because emit is empty.
 */
package com.torronor.majica.features.home.tabcoupon.list

import kotlinx.coroutines.flow.FlowCollector

class EventCollector : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
    }
}
