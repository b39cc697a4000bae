package com.torronor.majica.features.auth.store

import kotlinx.coroutines.flow.FlowCollector

class UntypedGoogleMapCollector<T>(
    private val collector: FlowCollector<com.google.android.gms.maps.GoogleMap>
) : FlowCollector<T> {
    /**
     * Each value is a map paired with its view; only the map goes on.
     */
    override suspend fun emit(value: T) {
        return collector.emit(
            run {
                val it = value as Pair<*, *>
                val result = it.first as com.google.android.gms.maps.GoogleMap
                result
            }
        )
    }
}
