/*
 * Pairs a PrefectureUi with a selection flag in a parcelable value; withSelected returns a new
 * item and leaves this one unchanged.
 */
package com.torronor.majica.features.auth.area

import android.os.Parcelable
import com.torronor.majica.features.auth.PrefectureUi
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrefectureUiItem(
    val prefectureUi: PrefectureUi,
    val isSelected: Boolean
) : Parcelable {
    fun withSelected(selected: Boolean): PrefectureUiItem {
        return PrefectureUiItem(prefectureUi, selected)
    }
}
