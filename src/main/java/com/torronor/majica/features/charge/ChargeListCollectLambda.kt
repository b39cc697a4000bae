/*
 * Collects the list flow into the adapter through a ChargeListCollector until the flow completes
 * or collection is cancelled.
 */
package com.torronor.majica.features.charge

import app.charge.ChargeAmountItem
import kotlinx.coroutines.flow.Flow

class ChargeListCollectLambda(
        private val flow: Flow<List<ChargeAmountItem>>,
        private val adapter: ChargeAdapter
) {

    suspend operator fun invoke() {
        flow.collect(ChargeListCollector(adapter))
    }

}
