/*
 * Hands each emitted value to the fragment's handleTimelineResult, and the cast throws
 * ClassCastException for any value that is not a Result2.
 */
package com.torronor.majica.features.home.tabhome.timeline

import app.loader.Result2
import kotlinx.coroutines.flow.FlowCollector

class TimeLineItemCollector<T>(private val fragment: TimeLineFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as Result2<*>

        with(fragment) {
            handleTimelineResult(value)
        }
    }
}
