/*
 * Holds the security settings screen state, meaning the loading flag, menu items and selected
 * item, and parcels it by hand. writeToParcel and createFromParcel must keep the same order:
 * loading int, list presence flag, size and items, then the selection presence flag and item.
 */
package com.torronor.majica.features.security.listmethod

import android.os.Parcel
import android.os.Parcelable

data class SecuritySettingState(
    val isLoading: Boolean,
    val itemMenu: List<SubCategoryItemUI>?,
    val menuSelected: SubCategoryItemUI?
) : Parcelable {

	companion object {

        @JvmField
        val EMPTY = SecuritySettingState(false, arrayListOf(), null)

        @JvmField
        val CREATOR: Parcelable.Creator<SecuritySettingState> = object : Parcelable.Creator<SecuritySettingState> {
            override fun createFromParcel(parcel: Parcel): SecuritySettingState {
                val isLoading = parcel.readInt() != 0
                // A zero presence flag restores a null list and reads no size. Otherwise the size
                // is read, then that many items, so flag 1 and size 2 read two items.
                val menuList = parcel.readInt().takeIf { it != 0 }?.let {
                    val size = parcel.readInt()
                    ArrayList<SubCategoryItemUI>(size).also { list ->
                        repeat(size) { list.add(SubCategoryItemUI.CREATOR.createFromParcel(parcel)) }
                    }
                }
                val menuSelected = parcel.readInt().takeIf { it != 0 }?.let {
                    SubCategoryItemUI.CREATOR.createFromParcel(parcel)
                }
                return SecuritySettingState(isLoading, menuList, menuSelected)
            }

            override fun newArray(size: Int): Array<SecuritySettingState?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeInt(if (isLoading) 1 else 0)
        // Presence flag, then the size, then the items
        itemMenu?.let { notNullItemMenu ->
            writeInt(1)
            writeInt(notNullItemMenu.size)
            notNullItemMenu.forEach {
                it.writeToParcel(this, flags)
            }
        } ?: writeInt(0)
        // Items are written with the caller's flags, so SubCategoryItemUI must read back exactly
        // what it writes, or the fields after it are misread.
        menuSelected?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: writeInt(0)
    }
}
