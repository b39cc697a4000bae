/*
 * Carries the flags, texts, banner fields and optional sub-category menu list for a linked-SNS
 * information screen, and lets Android pass them between components as a Parcel. The Parcel
 * constructor and writeToParcel form a pair that must stay in step: each reads or writes the same
 * fields in the same order, with booleans stored as ints. The nested menu list is written item by
 * item through SubCategoryItemUI.writeToParcel and read back through that class's CREATOR.
 */
package com.torronor.majica.features.home.linkinformation

import android.os.Parcel
import android.os.Parcelable

data class SnsDataContentUI(
    val isTwitterLinked: Boolean,
    val isInstagramLinked: Boolean,
    val isRegisterMemberContact: Boolean,
    val noteTitle: String?,
    val noteContent: String?,
    val bannerImage: String?,
    val bannerUrl: String?,
    val headerTitle: String?,
    val twitterTitle: String?,
    val instagramTitle: String?,
    val isVisibleInstagramTwitter: Boolean,
    val bannerAnalyticsTag: String?,
    val bannerDisplayFlg: Boolean,
    val subCategoryItemMenus: List<SubCategoryItemUI>?
): Parcelable {
    /**
     * Any nonzero int becomes true. Adding, removing or reordering a field here without the same
     * change in writeToParcel shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        readSubCategoryItems(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isTwitterLinked) 1 else 0)
        parcel.writeInt(if (isInstagramLinked) 1 else 0)
        parcel.writeInt(if (isRegisterMemberContact) 1 else 0)
        parcel.writeString(noteTitle)
        parcel.writeString(noteContent)
        parcel.writeString(bannerImage)
        parcel.writeString(bannerUrl)
        parcel.writeString(headerTitle)
        parcel.writeString(twitterTitle)
        parcel.writeString(instagramTitle)
        parcel.writeInt(if (isVisibleInstagramTwitter) 1 else 0)
        parcel.writeString(bannerAnalyticsTag)
        parcel.writeInt(if (bannerDisplayFlg) 1 else 0)
        // Presence flag (0 = null, 1 = present), then size and each item
        val list = subCategoryItemMenus
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many records follow. For
            // example, two menus write 1, then 2, then two item records.
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the CREATOR name to rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<SnsDataContentUI> {
        override fun createFromParcel(parcel: Parcel): SnsDataContentUI {
            return SnsDataContentUI(parcel)
        }

        override fun newArray(size: Int): Array<SnsDataContentUI?> {
            return arrayOfNulls(size)
        }

        /**
         * A flag of 0 gives null. A flag of 1 with size 0 gives an empty list, so null and empty
         * stay distinct after a round trip. Each item is read in place from the shared Parcel, so
         * its layout must match SubCategoryItemUI.writeToParcel.
         */
        private fun readSubCategoryItems(parcel: Parcel): ArrayList<SubCategoryItemUI>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<SubCategoryItemUI>(size)
            var i = 0
            while (i != size) {
                list.add(SubCategoryItemUI.CREATOR.createFromParcel(parcel))
                i++
            }
            return list
        }
    }
}
