/*
 * Pairs the list of store rows with a loading flag as one Parcelable, writing the list with
 * writeList and reading it back into a fresh list.
 */
package com.torronor.majica.features.storesearch.changestore

import android.os.Parcel
import android.os.Parcelable

class StoreUiState(
    val stores: List<StoreUi>,
    val isLoading: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Each StoreUi in the list is written through its own writeToParcel.
            parcel.writeList(stores)
            parcel.writeInt(if (isLoading) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreUiState> {
            // readList fills the list it is given; StoreUiState's class loader is passed so the
            // Parcel can find the StoreUi subclasses, which sit in the same package.
            override fun createFromParcel(parcel: Parcel): StoreUiState = StoreUiState(
                stores = mutableListOf<StoreUi>().let { list ->
                    parcel.readList(list, StoreUiState::class.java.classLoader)
                    list
                },
                isLoading = when (parcel.readInt()) {
                    0 -> false
                    else -> true
                }
            )

            override fun newArray(size: Int): Array<StoreUiState?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "StoreUiState(stores=$stores, " +
                "isLoading=$isLoading)"
    }

    /**
     * The lists compare element by element through StoreUi.equals, so two states with the same
     * rows and flag are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreUiState) return false
        if (stores != other.stores) return false
        if (isLoading != other.isLoading) return false
        return true
    }

    override fun hashCode(): Int {
        var result = stores.hashCode()
        result = 31 * result + (if (isLoading) 1 else 0)
        return result
    }
}
