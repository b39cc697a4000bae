/*
 * Holds the filter screen state, namely a loading flag, the adapter's rows and whether the filter
 * button is active, and writes it to a Parcel in that order. writeToParcel puts the list size
 * before the items, and createFromParcel uses that count to read the same number back. EMPTY is a
 * state with no rows and the button active.
 */
package com.torronor.majica.features.home.tabcoupon.filter

import android.os.Parcel
import android.os.Parcelable

data class TelroNexUiState(
    val isLoading: Boolean,
    val filterItem: List<FilterItem>,
    val isActiveFilterButton: Boolean
) : Parcelable {
    companion object  {
        val EMPTY = TelroNexUiState(
            isLoading = false,
            filterItem = mutableListOf(),
            isActiveFilterButton = true
        )

        @JvmField
        val CREATOR: Parcelable.Creator<TelroNexUiState> = TelroNexUiStateCreator()
    }

    private class TelroNexUiStateCreator : Parcelable.Creator<TelroNexUiState> {
        // Entries are read as stored, without rejecting null ones.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TelroNexUiState {
            return TelroNexUiState(
                isLoading = parcel.readInt() != 0,
                filterItem = mutableListOf<FilterItem?>().apply {
                    // A count of zero yields an empty list, and the next int read is the button
                    // flag.
                    repeat(parcel.readInt()) {
                        add(parcel.readParcelable<FilterItem>(TelroNexUiState::class.java.classLoader))
                    }
                } as List<FilterItem>,
                isActiveFilterButton = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TelroNexUiState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isLoading) 1 else 0)
        out.writeInt(filterItem.size)
        filterItem.forEach {
            out.writeParcelable(it, flags)
        }
        out.writeInt(if (isActiveFilterButton) 1 else 0)
    }
}
