/*
 * Forwards each toggle action's store item downstream, first recording its store id on the view
 * model.
 */
package com.torronor.majica.features.auth.store.follow

import app.store.ui.StoreAction
import kotlinx.coroutines.flow.FlowCollector

internal class ToggleStoreSelectionCollector(
    private val collector: FlowCollector<BusinessGroupStoreItem.StoreItem>,
    private val viewModel: StoreViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value of any other type throws ClassCastException.
        val item = (value as StoreAction.ToggleStoreItem).item
        viewModel.lastToggledStoreId = item.storeUi.storeId
        collector.emit(item)
    }
}
