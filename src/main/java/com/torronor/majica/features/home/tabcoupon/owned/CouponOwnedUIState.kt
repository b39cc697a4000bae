/*
 * Holds the owned-coupons screen state: a loading flag, the store list and a load-more flag. EMPTY
 * is the blank state, and a hand-written Parcelable form lets the state be saved and restored.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import android.os.Parcel
import android.os.Parcelable

data class CouponOwnedUIState(
    val isLoading: Boolean,
    val storeUIList: List<StoresItemUI>,
    val isLoadMore: Boolean,
) : Parcelable {
    companion object {
        val EMPTY = CouponOwnedUIState(
            isLoading = false,
            storeUIList = emptyList(),
            isLoadMore = false,
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<CouponOwnedUIState> {
            override fun createFromParcel(src: Parcel) = CouponOwnedUIState(
                isLoading = src.readInt() != 0,
                storeUIList = List(src.readInt()) { StoresItemUI.CREATOR.createFromParcel(src) },
                isLoadMore = src.readInt() != 0,
            )

            override fun newArray(size: Int): Array<CouponOwnedUIState?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    /**
     * Writes isLoading as 1 or 0, then the store count, each store and isLoadMore;
     * createFromParcel must read in this order. For example, a loading state with two stores is
     * written as 1, 2, store, store, 0.
     */
    override fun writeToParcel(dst: Parcel, flags: Int) {
        dst.writeInt(if (isLoading) 1 else 0)
        dst.writeInt(storeUIList.size)
        storeUIList.forEach { it.writeToParcel(dst, flags) }
        dst.writeInt(if (isLoadMore) 1 else 0)
    }
}
