/*
 * Holds one store's ids, names, category, flags, icon paths and text, and lets Android pass it
 * between components through a Parcel. writeToParcel writes the fields in a fixed order and
 * CREATOR reads them back in exactly that order, so any added or reordered field needs the same
 * change in both places.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class MyStore(
    var index: Int,
    var groupId: Int,
    var storeId: Int,
    var serialStoreId: Int,
    var name: String?,
    var shortName: String?,
    var businessCategory: Int,
    var favoriteFlg: Boolean,
    var useLocalImage: Boolean,
    var iconPathM: String?,
    var iconPathH: String?,
    var isMyStore: Boolean,
    var text: String?
) : Parcelable{


    /**
     * Returns 0 because only ints and strings are written, no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeInt(groupId)
        parcel.writeInt(storeId)
        parcel.writeInt(serialStoreId)
        parcel.writeString(name)
        parcel.writeString(shortName)
        parcel.writeInt(businessCategory)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any non-zero
        // int as true.
        parcel.writeInt(if (favoriteFlg) 1 else 0)
        parcel.writeInt(if (useLocalImage) 1 else 0)
        parcel.writeString(iconPathM)
        parcel.writeString(iconPathH)
        parcel.writeInt(if (isMyStore) 1 else 0)
        parcel.writeString(text)
    }

    companion object{
        @JvmField val CREATOR = object : Parcelable.Creator<MyStore>{

            override fun createFromParcel(parcel: Parcel): MyStore {
                // The named arguments stay in write order because Kotlin evaluates them as written
                // and each read consumes the next value in the parcel.
                return MyStore(
                    index = parcel.readInt(),
                    groupId = parcel.readInt(),
                    storeId = parcel.readInt(),
                    serialStoreId = parcel.readInt(),
                    name = parcel.readString(),
                    shortName = parcel.readString(),
                    businessCategory = parcel.readInt(),
                    favoriteFlg = parcel.readInt() != 0,
                    useLocalImage = parcel.readInt() != 0,
                    iconPathM = parcel.readString(),
                    iconPathH = parcel.readString(),
                    isMyStore = parcel.readInt() != 0,
                    text = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MyStore?> {
                return arrayOfNulls(size)
            }
        }
    }
}
