/*
 * Bundles two menu lists, a lower list of categories and an upper list of items, for Parcel
 * transfer. Each list is written as a presence flag and then, only when present, its size and each
 * element's parcel data, with the lower list first. The Parcel constructor reads the same layout,
 * so null and empty lists stay distinct.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class MenuData(
        val lowerList: List<MenuCategory>? = null,
        val upperList: List<MenuItem>? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
            when(parcel.readInt()){
                0 -> null
                else -> {
                    val mutableList = mutableListOf<MenuCategory>()
                    // The size is read only after flag 1; for example, two categories arrive as 1,
                    // 2, and then each category's fields.
                    repeat(parcel.readInt()){
                        // Calling the constructor directly gives the same result as
                        // MenuCategory.CREATOR, which only forwards to it.
                        val eachItem = MenuCategory(parcel)
                        mutableList.add(eachItem)
                    }
                    mutableList.toList()
                }
            },
            when(parcel.readInt()){
                0 -> null
                else -> {
                    val mutableList = mutableListOf<MenuItem>()
                    repeat(parcel.readInt()){
                        val eachItem = MenuItem.CREATOR.createFromParcel(parcel)
                        mutableList.add(eachItem)
                    }
                    mutableList.toList()
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when(lowerList){
            // A null list writes just 0, while an empty list writes 1 and then 0.
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(lowerList!!.size)
                lowerList!!.forEach {
                    it.writeToParcel(parcel, 0)
                }
            }
        }
        when(upperList){
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(upperList!!.size)
                upperList!!.forEach {
                    it.writeToParcel(parcel, 0)
                }
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuData> {
        override fun createFromParcel(parcel: Parcel): MenuData {
            return MenuData(parcel)
        }

        override fun newArray(size: Int): Array<MenuData?> {
            return arrayOfNulls(size)
        }
    }
}
