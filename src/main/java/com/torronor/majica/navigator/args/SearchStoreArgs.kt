/*
 * Holds one store's data plus the selected tab for the store search screen, and flattens it into a
 * Parcel field by field. writeToParcel and ParcelCreatorAfterWriteSize.createFromParcel must list
 * the fields in exactly the same order and with the same encodings, because a Parcel carries no
 * field names. Nullable Int and Boolean values start with a 0/1 presence int, and Boolean values
 * are stored as 1 or 0.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

/**
 * 店舗検索画面入力部品引数
 * @param tabSelected 選択されたタブ
 */
data class SearchStoreArgs @JvmOverloads constructor(
    val address: String,
    val businessCategory: Int,
    val businessGroupId: Int?,
    val groupId: Int,
    val iconPathH: String?,
    val iconPathM: String?,
    val index: Int,
    val isMyStore: Boolean,
    val markType: String?,
    val name: String,
    val nameKana: String?,
    val prefId: Int,
    val serialStoreId: Int,
    val shortName: String,
    val storeId: Int,
    val useLocalImage: Boolean,
    val zipcode: String,
    val favoriteFlg: Boolean?,
    val tabSelected: Int? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchStoreArgs> = ParcelCreatorAfterWriteSize()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(address)
            writeInt(businessCategory)
            // businessGroupId takes one int when null (0) and two ints when set, so 12 becomes 1,
            // 12.
            if (businessGroupId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(businessGroupId)
            }
            writeInt(groupId)

            writeString(iconPathH)

            writeString(iconPathM)

            writeInt(index)
            // The reader treats any nonzero int as true.
            writeInt(if (isMyStore) 1 else 0)
            writeString(markType)
            writeString(name)
            writeString(nameKana)
            writeInt(prefId)
            writeInt(serialStoreId)
            writeString(shortName)
            writeInt(storeId)
            writeInt(if (useLocalImage) 1 else 0)
            writeString(zipcode)
            // favoriteFlg has three states. Null writes 0, false writes 1, 0, and true writes 1,
            // 1.
            if (favoriteFlg == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (favoriteFlg) 1 else 0)
            }
            // tabSelected defaults to null, and @JvmOverloads lets Java callers leave it out of
            // the constructor call.
            if (tabSelected == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(tabSelected)
            }
        }
    }

    class ParcelCreatorAfterWriteSize : Parcelable.Creator<SearchStoreArgs> {
        override fun createFromParcel(src: Parcel): SearchStoreArgs {
            // The non-null String fields address, name, shortName and zipcode are read with !!. A
            // null string at any of those positions throws NullPointerException instead of
            // building the object.
            val introvertSearchStoreArgs = SearchStoreArgs(
                src.readString()!!,
                src.readInt(),
                if (src.readInt() == 0) null else src.readInt(),
                src.readInt(),

                src.readString(),

                src.readString(),

                src.readInt(),
                src.readInt() != 0,
                src.readString(),
                src.readString()!!,
                src.readString(),
                src.readInt(),
                src.readInt(),
                src.readString()!!,
                src.readInt(),
                src.readInt() != 0,
                src.readString()!!,
                if (src.readInt() == 0) null else src.readInt() != 0,
                if (src.readInt() == 0) null else src.readInt(),
            )
            return introvertSearchStoreArgs
        }

        override fun newArray(size: Int): Array<SearchStoreArgs?> {
            return arrayOfNulls(size)
        }
    }
}
