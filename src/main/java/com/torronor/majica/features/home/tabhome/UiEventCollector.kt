/*
 * Forwards each UI result event to handleUiEvent; bindUiEvents uses this class for lifecycle-gated
 * collection.
 */
package com.torronor.majica.features.home.tabhome

import app.loader.Result2
import kotlinx.coroutines.flow.FlowCollector

class UiEventCollector(
    private val fragment: TabHomeFragment
) : FlowCollector<Result2<*>> {
    override suspend fun emit(
        value: Result2<*>
    ) {
        fragment.handleUiEvent(value)
    }
}
