/*
 * Maps each selected-store-changed event to a StoreSelected tab home event carrying the same
 * store, as the flow is collected.
 */
package com.torronor.majica.features.home.tabhome

import app.action.Event2
import app.tabhome.TabHomeEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<Event2.SelectedStoreChanged>.toStoreSelected(): Flow<TabHomeEvent.StoreSelected> =
    this.map { event ->
        TabHomeEvent.StoreSelected(event.store)
    }
