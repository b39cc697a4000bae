/*
 * Clears every prefecture selection in one state update, keeping the area grouping and item order;
 * a null prefecture map stays null.
 */
package com.torronor.majica.features.auth.area

import com.torronor.majica.domain.model.Area
import kotlinx.coroutines.flow.update

internal suspend fun AreaSelectionViewModel.deselectAllPrefectures() {
    stateFlow.update { currentState: AreaSelectionUiState ->
        val updatedPrefecturesByArea: Map<Area, List<PrefectureUiItem>>? =
            currentState.prefecturesByArea?.let { currentPrefecturesByArea ->
                currentPrefecturesByArea.mapValues { (_, value) ->
                    value.map { item ->
                        if (item.isSelected) {
                            // Only selected items are rebuilt; unselected ones pass through as the
                            // same instances.
                            item.withSelected(selected = false)
                        } else {
                            item
                        }
                    }
                }
            }
        currentState.copy(
            prefecturesByArea = updatedPrefecturesByArea
        )
    }
}
