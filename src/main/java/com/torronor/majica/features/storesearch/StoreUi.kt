/*
 * StoreUi carries a store between the store search screens as a Parcelable. from() builds it from
 * a domain Store, writeToParcel flattens it field by field, and CREATOR rebuilds it by reading the
 * same fields in the same sequence. Booleans travel as ints, and the three nullable fields go
 * through the writeNullableInt/readNullableInt pair. Adding or reordering a field means changing
 * writeToParcel and createFromParcel together, or every later field is read from the wrong
 * position.
 */
package com.torronor.majica.features.storesearch

import android.os.Parcel
import android.os.Parcelable
import com.torronor.majica.domain.model.Store

/**
 * A store as the store search screens pass it on: the store lists and the store info screen.
 * Field names differ from the domain Store: index becomes id, groupId becomes businessGroupId,
 * businessGroupId becomes businessGroupCd and favoriteFlg becomes isFavoriteFlg.
 */
data class StoreUi(
    val address: String,
    val businessCategory: Int,
    val businessGroupId: Int,
    val iconPathH: String?,
    val iconPathM: String?,
    val id: Int,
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
    val businessGroupCd: Int?,
    val isFavoriteFlg: Boolean?,
    val tabSelected: Int?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Nullable numbers and flags are written as a presence int first, then the value; the
     * creator reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A Parcel stores no field names, so the order of these writes is the format; swapping two
        // writes of the same type silently swaps their values on the other side.
        out.writeString(address)
        out.writeInt(businessCategory)
        out.writeInt(businessGroupId)
        out.writeString(iconPathH)
        out.writeString(iconPathM)
        out.writeInt(id)
        // A flag is written as 1 or 0, and the creator takes any non-zero int as true.
        out.writeInt(if (isMyStore) 1 else 0)
        out.writeString(markType)
        out.writeString(name)
        out.writeString(nameKana)
        out.writeInt(prefId)
        out.writeInt(serialStoreId)
        out.writeString(shortName)
        out.writeInt(storeId)
        out.writeInt(if (useLocalImage) 1 else 0)
        out.writeString(zipcode)
        writeNullableInt(out, businessGroupCd)
        // The nullable flag has three encodings: null writes a single 0, false writes 1 then 0,
        // and true writes 1 then 1.
        writeNullableInt(out, isFavoriteFlg?.let { if (it) 1 else 0 })
        writeNullableInt(out, tabSelected)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreUi> {
            // The four non-null strings are read with !!, which holds only because writeToParcel
            // writes those properties from non-null values.
            override fun createFromParcel(parcel: Parcel) = StoreUi(
                address = parcel.readString()!!,
                businessCategory = parcel.readInt(),
                businessGroupId = parcel.readInt(),
                iconPathH = parcel.readString(),
                iconPathM = parcel.readString(),
                id = parcel.readInt(),
                isMyStore = parcel.readInt() != 0,
                markType = parcel.readString(),
                name = parcel.readString()!!,
                nameKana = parcel.readString(),
                prefId = parcel.readInt(),
                serialStoreId = parcel.readInt(),
                shortName = parcel.readString()!!,
                storeId = parcel.readInt(),
                useLocalImage = parcel.readInt() != 0,
                zipcode = parcel.readString()!!,
                businessGroupCd = readNullableInt(parcel),
                isFavoriteFlg = readNullableInt(parcel)?.let { it != 0 },
                tabSelected = readNullableInt(parcel),
            )

            override fun newArray(size: Int): Array<StoreUi?> = arrayOfNulls(size)
        }

        /** The store search screens' form of a domain store. */
        @JvmStatic
        fun from(store: Store) = StoreUi(
            address = store.address,
            businessCategory = store.businessCategory,
            businessGroupId = store.groupId,
            iconPathH = store.iconPathH,
            iconPathM = store.iconPathM,
            id = store.index,
            isMyStore = store.isMyStore,
            markType = store.markType,
            name = store.name,
            nameKana = store.nameKana,
            prefId = store.prefId,
            serialStoreId = store.serialStoreId,
            shortName = store.shortName,
            storeId = store.storeId,
            useLocalImage = store.useLocalImage,
            zipcode = store.zipcode,
            businessGroupCd = store.businessGroupId,
            isFavoriteFlg = store.favoriteFlg,
            tabSelected = store.tabSelected,
        )

        /**
         * A null value takes one int slot and a present one takes two; for example, 7 is written
         * as 1, 7.
         */
        private fun writeNullableInt(out: Parcel, value: Int?) {
            if (value == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(value)
            }
        }

        /**
         * This consumes the presence int and reads a second int only when the first is non-zero,
         * mirroring writeNullableInt so that the next field starts at the right position.
         */
        private fun readNullableInt(parcel: Parcel): Int? =
            if (parcel.readInt() == 0) null else parcel.readInt()
    }
}
