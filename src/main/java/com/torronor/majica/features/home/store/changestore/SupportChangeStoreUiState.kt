/*
 * Holds state for choosing a store: the user's own store, the followed stores and a loading flag,
 * all written to and read from a Parcel. Each nullable part is preceded by a 0 or 1 presence int,
 * and the list also by its size. Each StoreUi is written with its own writeToParcel and read back
 * with StoreUi.CREATOR, so both sides must stay in step. EMPTY is a starting value with nothing
 * loaded.
 */
package com.torronor.majica.features.home.store.changestore

import android.os.Parcel
import android.os.Parcelable

data class SupportChangeStoreUiState(
    val myStore: StoreUi?,
    val followingStore: List<StoreUi>?,
    val isLoading: Boolean,
) : Parcelable {
    companion object {
        /**
         * A null list is kept distinct from an empty one: a null followingStore writes flag 0,
         * while an empty list writes flag 1 and size 0.
         */
        val EMPTY: SupportChangeStoreUiState = SupportChangeStoreUiState(
            myStore = null,
            followingStore = null,
            isLoading = false,
        )

        @JvmField
        val CREATOR: Parcelable.Creator<SupportChangeStoreUiState> =
            object : Parcelable.Creator<SupportChangeStoreUiState> {
                override fun createFromParcel(parcel: Parcel): SupportChangeStoreUiState {
                    // StoreUi.CREATOR reads from the current position, so the presence flag has to
                    // be consumed first.
                    val store = if (parcel.readInt() == 0) null else StoreUi.CREATOR.createFromParcel(parcel)
                    var stores: ArrayList<StoreUi>? = null
                    if (parcel.readInt() != 0) {
                        // Example: ints 1 and 2 followed by two stores rebuild a two-item list;
                        // size 0 gives an empty list, not null.
                        val size = parcel.readInt()
                        stores = ArrayList(size)
                        for (i in 0 until size) {
                            stores.add(StoreUi.CREATOR.createFromParcel(parcel))
                        }
                    }
                    val isLoading = parcel.readInt() != 0
                    return SupportChangeStoreUiState(store, stores, isLoading)
                }

                override fun newArray(size: Int): Array<SupportChangeStoreUiState?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            val store = this@SupportChangeStoreUiState.myStore
            if (store == null) {
                writeInt(0)
            } else {
                writeInt(1)
                store.writeToParcel(this, flags)
            }
            val stores = this@SupportChangeStoreUiState.followingStore
            if (stores == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(stores.size)
                // Items are written in list order, so the list read back keeps the same order.
                val iter: Iterator<StoreUi> = stores.iterator()
                while (iter.hasNext()) {
                    iter.next().writeToParcel(this, flags)
                }
            }
            // Written last, matching the final read in createFromParcel.
            writeInt((if (this@SupportChangeStoreUiState.isLoading) 1 else 0))
        }
    }
}
