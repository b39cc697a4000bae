/*
 * Holds the loading flag and the optional menu item list for the screen, and writes them to and
 * reads them from a Parcel by hand. writeToParcel and CREATOR.createFromParcel must keep the same
 * order: the loading flag as an int, then a presence flag, then the size and each item as
 * SubCategoryItemUI writes it.
 */
package com.torronor.majica.features.home.talbelia

import android.os.Parcel
import android.os.Parcelable

/**
 * Presentation model for rendering the support setting UI.
 */
data class TalbeLiaState (
    val isLoading: Boolean,
    val itemMenu: List<SubCategoryItemUI>?
) : Parcelable {
    companion object {
        
        /**
         * Starting state: not loading, with an empty list rather than null.
         */
        val EMPTY: TalbeLiaState =
            TalbeLiaState(
                isLoading = false,
                itemMenu = arrayListOf()
            )
        
        @JvmField
        val CREATOR: Parcelable.Creator<TalbeLiaState> = object : Parcelable.Creator<TalbeLiaState> {
            override fun createFromParcel(source: Parcel): TalbeLiaState {
                // Any non-zero int reads as true, which matches the 1 or 0 written in
                // writeToParcel.
                val isLoading = source.readInt() != 0
                // A leading 0 marks a null list, otherwise the size and the items follow
                val itemMenu: ArrayList<SubCategoryItemUI>? = if (source.readInt() == 0) {
                    null
                } else {
                    // Example: a two-item list arrives as 1, then 2, then the two items' fields,
                    // so the loop reads exactly two items.
                    val size = source.readInt()
                    val list = ArrayList<SubCategoryItemUI>(size)
                    repeat(size) {
                        list.add(SubCategoryItemUI.CREATOR.createFromParcel(source))
                    }
                    list
                }
                return TalbeLiaState(
                    isLoading = isLoading,
                    itemMenu = itemMenu
                )
            }
            
            override fun newArray(size: Int): Array<TalbeLiaState?> {
                return arrayOfNulls(size)
            }
        }
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isLoading) 1 else 0)
        val items = itemMenu
        if (items == null) {
            // A 0 here comes back as null, while an empty list is written as 1 then 0 and comes
            // back empty, so null and empty stay distinct.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(dest, flags)
            }
        }
    }
}
