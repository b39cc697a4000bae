/*
 * Carries a sort category's title and code across a Parcel, writing and reading them as two
 * strings in that order.
 */
package com.torronor.majica.features.home.tabcoupon.list

import android.os.Parcel
import android.os.Parcelable

data class SortCategoryItemUI(
    val title: String,
    val code: String
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(title)
            writeString(code)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SortCategoryItemUI> {
        /**
         * Both strings are read with !!. A parcel written by writeToParcel from non-null fields
         * never supplies null here.
         */
        override fun createFromParcel(parcel: Parcel): SortCategoryItemUI {
            return SortCategoryItemUI(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SortCategoryItemUI?> {
            return arrayOfNulls(size)
        }
    }

}
