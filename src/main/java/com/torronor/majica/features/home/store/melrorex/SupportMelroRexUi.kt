/*
 * Hand-written Parcelable rows for the followed-stores list. writeToParcel and CREATOR handle the
 * fields in one fixed order, so any field added, removed or moved must change in both places
 * together. A nullable Int is written as a presence flag followed by its value, and each Boolean
 * as 1 or 0. Strings are written directly; the non-null ones are asserted with !! when read back.
 */
package com.torronor.majica.features.home.store.melrorex

import android.os.Parcel
import android.os.Parcelable

/**
 * Rows of the followed-stores list. Parcelable so the list can be kept in SupportMelroRexUiState.
 */
sealed class SupportMelroRexUi : Parcelable {

    /**
     * A followed store. Fields are written and read in declaration order.
     */
    data class MyMelroRexUi(
        val storeId: Int,
        val businessGroupId: Int?,
        val businessCategory: Int,
        val storeShortName: String,
        val iconPathM: String?,
        val useLocalImage: Boolean,
        val isSelected: Boolean,
        val isFollowed: Boolean,
        val url: String?,
        val address: String,
        val iconPathH: String?,
        val index: Int,
        val myStore: Boolean,
        val markType: String?,
        val nameKana: String?,
        val prefId: Int,
        val serialStoreId: Int,
        val shortName: String,
        val zipcode: String,
        val isCheckSelected: Boolean,
        val groupIds: Int,
    ) : SupportMelroRexUi() {

        /**
         * No file descriptors are carried in the parcel.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeInt(storeId)
                // A leading 0 marks a missing group id
                if (businessGroupId == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // Inside the else branch, businessGroupId is smart-cast to a non-null Int.
                    writeInt(businessGroupId)
                }
                writeInt(businessCategory)
                // storeShortName, address, shortName and zipcode are read back with !!, so a null
                // in any of those slots throws NullPointerException on read.
                writeString(storeShortName)
                writeString(iconPathM)
                // Booleans are read back with != 0, so any nonzero int reads as true.
                writeInt(if (useLocalImage) 1 else 0)
                writeInt(if (isSelected) 1 else 0)
                writeInt(if (isFollowed) 1 else 0)
                writeString(url)
                writeString(address)
                writeString(iconPathH)
                writeInt(index)
                writeInt(if (myStore) 1 else 0)
                writeString(markType)
                writeString(nameKana)
                writeInt(prefId)
                writeInt(serialStoreId)
                writeString(shortName)
                writeString(zipcode)
                writeInt(if (isCheckSelected) 1 else 0)
                writeInt(groupIds)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MyMelroRexUi> = object : Parcelable.Creator<MyMelroRexUi> {
                // For example, a missing group writes storeId, then 0, then businessCategory. On
                // read, the flag 0 skips the value read, so the next readInt yields
                // businessCategory.
                override fun createFromParcel(parcel: Parcel): MyMelroRexUi {
                    // Arguments are evaluated left to right, in step with writeToParcel.
                    return MyMelroRexUi(
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt(),
                    )
                }

                // This returns an array of the requested size filled with nulls.
                override fun newArray(size: Int): Array<MyMelroRexUi?> = arrayOfNulls(size)
            }
        }
    }
}
