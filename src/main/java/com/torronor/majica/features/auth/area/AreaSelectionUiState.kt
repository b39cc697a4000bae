/*
 * Holds the area-selection screen's state as a Parcelable. EMPTY starts with no area, a null
 * prefecture map rather than an empty one, no loading and no error.
 */
package com.torronor.majica.features.auth.area

import android.os.Parcelable
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.Area
import kotlinx.parcelize.Parcelize

@Parcelize
data class AreaSelectionUiState(
    val selectedArea: Area?,
    val prefecturesByArea: Map<Area, List<PrefectureUiItem>>?,
    val isGettingStoreInformation: Boolean,
    val error: AppError?
) : Parcelable {

    companion object {
        val EMPTY: AreaSelectionUiState = AreaSelectionUiState(
            selectedArea = null,
            prefecturesByArea = null,
            isGettingStoreInformation = false,
            error = null
        )
    }

}
