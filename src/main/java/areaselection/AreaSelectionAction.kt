package areaselection

import com.torronor.majica.domain.model.Area
import com.torronor.majica.features.storesearch.area.PrefectureUiItem

/**
 * What the prefecture selection of the store search does: pick an area tab, toggle a prefecture,
 * clear the selection, or look up the stores of the selected prefectures.
 */
sealed interface AreaSelectionAction {
    data class AreaChanged(val area: Area) : AreaSelectionAction

    data class TogglePrefectureSelection(val prefectureItem: PrefectureUiItem) : AreaSelectionAction

    object ClearSelection : AreaSelectionAction

    object GetStoreInformation : AreaSelectionAction
}
