/*
 * Parcelable UI state holding a rank, rank text, a date-time string and two image URLs; every
 * field is nullable, so EMPTY gives an all-null starting value.
 */
package com.torronor.majica.features.auth.complete

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompleteUIState(
    val currentRank: String?,
    val currentRankText: String?,
    val currentDateTime: String?,
    val image2xUrl: String?,
    val imageUrl: String?,
) : Parcelable {
    companion object {
        val EMPTY = CompleteUIState(
            currentRank = null,
            currentRankText = null,
            currentDateTime = null,
            image2xUrl = null,
            imageUrl = null,
        )
    }
}
