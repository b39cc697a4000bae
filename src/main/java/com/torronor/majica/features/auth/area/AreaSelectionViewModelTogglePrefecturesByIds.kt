/*
 * Flips the selection of each listed prefecture in every area in one state update; other items and
 * a null map are left as they are.
 */
package com.torronor.majica.features.auth.area

import com.torronor.majica.domain.model.Area
import kotlinx.coroutines.flow.update

/**
 * Toggles the selection of the prefectures with the given ids - using CAS with retry
 */
internal suspend fun AreaSelectionViewModel.togglePrefecturesByIds(
    selectedPrefectureIds: List<Int>
) {
    // The lambda may run more than once under contention, so it must derive everything from
    // currentState and have no side effects.
    stateFlow.update { currentState: AreaSelectionUiState ->
        val updatedPrefecturesByArea: Map<Area, List<PrefectureUiItem>>? =
            currentState.prefecturesByArea?.let { currentPrefecturesByArea ->
                currentPrefecturesByArea.mapValues { (_, prefectures: List<PrefectureUiItem>) ->
                    prefectures.map { prefecturesUiItem: PrefectureUiItem ->
                        if (selectedPrefectureIds.contains(prefecturesUiItem.prefectureUi.id)) {
                            // Membership is tested per item, so an id listed twice still flips
                            // once; for ids [3], a selected item 3 becomes unselected.
                            prefecturesUiItem.withSelected(
                                prefecturesUiItem.isSelected.not()
                            )
                        } else {
                            prefecturesUiItem
                        }
                    }
                }
            }

        currentState.copy(
            prefecturesByArea = updatedPrefecturesByArea
        )
    }
}
