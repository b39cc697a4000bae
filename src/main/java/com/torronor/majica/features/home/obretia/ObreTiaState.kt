/*
 * Holds the immutable, parcelable screen state: a loading flag plus an optional list of menu
 * items, with EMPTY as the non-loading starting value.
 */
package com.torronor.majica.features.home.obretia

import android.os.Parcelable
import com.torronor.majica.features.home.talbelia.SubCategoryItemUI
import kotlinx.parcelize.Parcelize

@Parcelize
data class ObreTiaState(
    val isLoading: Boolean,
    val itemMenu: List<SubCategoryItemUI>?
) : Parcelable {
    companion object {
        val EMPTY = ObreTiaState(
            isLoading = false,
            itemMenu = arrayListOf()
        )
    }
}
