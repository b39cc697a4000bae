/*
 * Holds the area selection screen's state: the chosen area, each area's prefecture rows, a loading
 * flag and an error. It is Parcelable so it can be stored in a Bundle.
 */
package com.torronor.majica.features.storesearch.area

import android.os.Parcelable
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.Area
import kotlinx.parcelize.Parcelize

@Parcelize
data class AreaSelectionUiState(
    val selectedArea: Area?,
    val prefecturesByArea: Map<Area, List<PrefectureUiItem>>?,
    val isGettingStoreInformation: Boolean,
    val error: AppError?,
) : Parcelable {

    companion object {
        /**
         * Starts with no selection, a null prefecture map (distinct from an empty map), no loading
         * and no error.
         */
        val EMPTY = AreaSelectionUiState(
            selectedArea = null,
            prefecturesByArea = null,
            isGettingStoreInformation = false,
            error = null,
        )
    }
}
