/*
 * Turns each location result into exactly one `LocationAction` for the wrapped collector. A
 * success becomes a `LatLngChange` tagged `CURRENT_LOCATION`, and an error becomes a
 * `LocationFailure` carrying the same throwable. An error is also logged under the view model's
 * `logTag`.
 */
package com.torronor.majica.features.storesearch.storesearch

import android.location.Location
import com.torronor.majica.features.map.LatLngType
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2
import com.github.michaelbull.result.Err
import result.Result2
import result.Success
import app.storesearch2.LocationAction
import app.storesearch2.LocationAction.LatLngChange
import app.storesearch2.LocationAction.LocationFailure

class StoreSearchLocationMapCollector(
    private val collector: FlowCollector<LocationAction>,
    private val model: StoreSearchViewModel
) : FlowCollector<Result2<Location?, Throwable>> {
    override suspend fun emit(value: Result2<Location?, Throwable>) {
        if (value is Err) {
            // The tag is set on its own line, before the error is written.
            Logger2.tag(model.logTag)
            Logger2.e(value.error, "Cannot get current location")
        }
        collector.emit(
            when (value) {
                is Success<*> -> {
                    // `Success<*>` carries no value type, so the value is cast back; a null
                    // location stays null.
                    val location = value.value as Location?
                    LatLngChange(
                        location?.run {
                            LatLng(latitude, longitude)
                        },
                        LatLngType.CURRENT_LOCATION
                    )
                }
                is Err -> LocationFailure(value.error)
            }
        )
    }
}
