/*
 * Immutable, parcelable screen state holding a title, an optional time and a loading flag.
 */
package com.torronor.majica.features.message.detail

import android.os.Parcelable
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
public data class GlobalMessageDetailUiState(
    val title: String,
    val time: LocalDateTime?,
    val isLoading: Boolean
) : Parcelable {


    public companion object {
        /**
         * Blank title, no time and not loading, usable as a starting value.
         */
        public val EMPTY: GlobalMessageDetailUiState = GlobalMessageDetailUiState(
            title = "",
            time = null,
            isLoading = false
        )
    }

}
