/*
 * Narrows an upstream flow to UpdateItemCoupon values by collecting it through
 * UpdateItemActionCollector; each collect call starts a new upstream collection.
 */
package com.torronor.majica.features.home.tabcoupon

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateItemActionFlow<T>(private val upstream: Flow<T>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(UpdateItemActionCollector(collector))
    }

}
