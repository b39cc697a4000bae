package areaselection

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.features.storesearch.PrefectureUi
import com.torronor.majica.features.storesearch.melrorex.StoreInformationUi

/**
 * One-off outcomes of the prefecture selection, each handled once by the screen.
 */
sealed interface AreaSelectionEffect {
    /** The stores of the selected prefectures, with the prefectures that were queried. */
    data class StoreInformationLoaded(
        val storeInformationUi: StoreInformationUi,
        val selectedPrefectures: List<PrefectureUi>,
    ) : AreaSelectionEffect

    /** The store lookup failed. */
    data class StoreInformationError(val appError: AppError) : AreaSelectionEffect

    /** The prefectures could not be read. */
    data class PrefectureError(val appError: AppError) : AreaSelectionEffect
}
