/*
 * Casts each emission to Result2, throwing ClassCastException otherwise, and passes it to
 * handleTimelineResult within the fragment's scope.
 */
package com.torronor.majica.features.home.tabhome.timeline

import app.loader.Result2
import kotlinx.coroutines.flow.FlowCollector

class TimeLineNestedItemCollector<T>(private val fragment: TimeLineFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as Result2<*>

        with(fragment) {
            handleTimelineResult(value)
        }
    }
}
