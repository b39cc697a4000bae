/*
 * Pairs a prefecture with its selected flag; the adapter's areContentsTheSame compares both fields
 * through data-class equality.
 */
package com.torronor.majica.features.storesearch.area

import android.os.Parcelable
import com.torronor.majica.features.storesearch.PrefectureUi
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrefectureUiItem(
    val prefectureUi: PrefectureUi,
    val isSelected: Boolean,
) : Parcelable
