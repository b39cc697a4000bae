/*
 * Passes every UI result event straight to the fragment's handleUiEvent, for collection that is
 * not gated by the lifecycle.
 */
package com.torronor.majica.features.home.tabhome

import app.loader.Result2
import kotlinx.coroutines.flow.FlowCollector

class DirectUiEventCollector(
    private val fragment: TabHomeFragment
) : FlowCollector<Result2<*>> {
    override suspend fun emit(
        value: Result2<*>
    ) {
        fragment.handleUiEvent(value)
    }
}
