/*
 * Describes a named menu category with an optional index and a list of MenuItem entries, and
 * flattens it into a Parcel as the name string, a presence flag plus the index, then the item
 * count followed by each item's own data. The Parcel constructor reads the same sequence and
 * relies on Kotlin evaluating arguments left to right.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class MenuCategory(
        val categoryName: String? = null,
        val index: Int? = 0,
        val subCategories: List<MenuItem> = emptyList()
): Parcelable{

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            mutableListOf<MenuItem>().apply {
                repeat(parcel.readInt()) {
                    add(MenuItem.CREATOR.createFromParcel(parcel))
                }
            }.toList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryName)
        when(index){
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(index!!)
            }
        }

        // An empty list writes count 0, which reads back as an empty list rather than null.
        parcel.writeInt(subCategories.size)
        subCategories.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuCategory> {
        override fun createFromParcel(parcel: Parcel): MenuCategory {
            return MenuCategory(parcel)
        }

        override fun newArray(size: Int): Array<MenuCategory?> {
            return arrayOfNulls(size)
        }
    }


}
