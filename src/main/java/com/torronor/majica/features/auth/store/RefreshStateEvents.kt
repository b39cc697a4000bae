/*
 * Passes on only the ReloadStores events of the given stream, still typed as StoreSelectionEvent
 * for collectors.
 */
package com.torronor.majica.features.auth.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import app.storeselection2.StoreSelectionEvent

internal class RefreshStateEvents(
    private val flow: Flow<StoreSelectionEvent>
) : Flow<StoreSelectionEvent> by flow.filterIsInstance<StoreSelectionEvent.ReloadStores>()
