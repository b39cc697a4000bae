/*
 * Flips isSelected on each item matching selectedItem's prefecture id across all areas; a null
 * prefecturesByArea stays null.
 */
package com.torronor.majica.features.auth.area

import kotlinx.coroutines.flow.update

internal suspend fun AreaSelectionViewModel.togglePrefectureSelectionState(
    selectedItem: PrefectureUiItem,
) {
    stateFlow.update { state ->
        state.copy(
            prefecturesByArea = state.prefecturesByArea?.mapValues { (_, items) ->
                items.map { item ->
                    if (item.prefectureUi.id == selectedItem.prefectureUi.id) {
                        // Inverts the stored flag, so selectedItem's own isSelected value is
                        // ignored.
                        item.withSelected(!item.isSelected)
                    } else {
                        item
                    }
                }
            }
        )
    }
}
