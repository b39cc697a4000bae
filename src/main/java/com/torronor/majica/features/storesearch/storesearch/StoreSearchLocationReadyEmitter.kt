/*
 * Each call emits the single `LocationReady.INSTANCE` value once into the given collector.
 */
package com.torronor.majica.features.storesearch.storesearch

import kotlinx.coroutines.flow.FlowCollector
import app.storesearch2.LocationAction
import app.storesearch2.LocationAction.LocationReady

class StoreSearchLocationReadyEmitter {
    suspend operator fun invoke(collector: FlowCollector<LocationAction>) {
        collector.emit(LocationReady.INSTANCE)
    }
}
