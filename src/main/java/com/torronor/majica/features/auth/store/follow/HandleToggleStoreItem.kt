package com.torronor.majica.features.auth.store.follow

import app.store.ui.SelectionEvent
import kotlinx.coroutines.flow.update

internal suspend fun StoreViewModel.handleToggleStoreItem(item: BusinessGroupStoreItem.StoreItem) {
    val selected = selectedStores()
    val limit = uiState.value.maxOptions
    // With a limit of 10, selecting another store once the limit is reached is refused.
    if (limit == 10 && !item.isSelected && selected.size >= limit) {
        // Deselecting passes even at the limit, because only an unselected item is refused.
        channel.send(SelectionEvent.Cancel.INSTANCE)
        return
    }
    // Matched by storeUi.storeId across every category, so a store listed twice flips in each; a null
    // map stays null.
    mutableState.update { state ->
        state.copy(
            storeItemByBusinessCategory = state.storeItemByBusinessCategory?.mapValues { (_, items) ->
                items.map { candidate ->
                    if (candidate.storeUi.storeId == item.storeUi.storeId) {
                        candidate.copy(isSelected = !candidate.isSelected)
                    } else {
                        // Single selection: every other store gets deselected.
                        if (limit == 1) {
                            candidate.copy(isSelected = false)
                        } else {
                            candidate
                        }
                    }
                }
            }
        )
    }
}
