/*
 * Turns the current selection, gathered across all areas in map order, into a store-information
 * flow, or into an empty flow that emits nothing, not even Loading, when no prefecture is
 * selected.
 */
package com.torronor.majica.features.auth.area

import com.torronor.majica.domain.model.Area
import kotlinx.coroutines.flow.emptyFlow

/**
 * State is read at call time, not when the flow is collected.
 */
internal fun AreaSelectionViewModel.selectedPrefecturesStoreInformation() =
    state.value.prefecturesByArea?.flatMap { item: Map.Entry<Area, List<PrefectureUiItem>> ->
        item.value.filter { prefectureUi: PrefectureUiItem ->
            prefectureUi.isSelected
        }
    }.let { selectedPrefectureItem: List<PrefectureUiItem>? ->
        if (selectedPrefectureItem.isNullOrEmpty()
        ) emptyFlow()
        else storeInformationFlow(
            selectedPrefectureItem
        )
    }
