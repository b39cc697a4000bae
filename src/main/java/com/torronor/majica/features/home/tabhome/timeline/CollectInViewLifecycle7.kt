/*
 * Collects every emission through TimeLineNestedStateCollector, which applies store results to the
 * fragment.
 */
package com.torronor.majica.features.home.tabhome.timeline

import kotlinx.coroutines.flow.Flow

suspend fun <T> collectNestedState7(
    flow: Flow<T>,
    fragment: TimeLineFragment
) {
    flow.collect(TimeLineNestedStateCollector(fragment))
}
