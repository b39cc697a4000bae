/*
 * Narrows an untyped flow into a GoogleMap flow by handing each source value to an
 * UntypedGoogleMapCollector that wraps the downstream collector.
 */
package com.torronor.majica.features.auth.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UntypedGoogleMapFlow(
    private val source: Flow<Any?>
) : Flow<com.google.android.gms.maps.GoogleMap> {
    override suspend fun collect(collector: FlowCollector<com.google.android.gms.maps.GoogleMap>) {
        source.collect(UntypedGoogleMapCollector(collector))
    }
}
