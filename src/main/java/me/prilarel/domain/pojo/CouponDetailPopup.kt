/*
 * Packs an optional store, reservation and coupon into one Parcelable popup payload that is
 * written to and read from an Android Parcel by hand. Each nullable value is written after an int
 * marker: 1 means a value follows, 0 means null. The private Parcel constructor must read the
 * markers and values in exactly the order writeToParcel writes them, so the two sides must always
 * change together. The nested values use their own writeToParcel and CREATOR. The nested Store
 * class uses the same marker scheme for its nullable Ints and Booleans, while its Strings and
 * string list rely on Parcel's own null handling.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class CouponDetailPopup(
    val store: Store? = null,
    val reserved: CouponInfoReserved? = null,
    val coupon: CouponInfoItemData? = null
) : Parcelable {
    /**
     * Reads three marker/value pairs in the order store, reserved, coupon. A marker of 0 gives
     * null and reads nothing more for that field, so the next int is the following field's marker.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            Store.CREATOR.createFromParcel(parcel)
        } else null,
        if (parcel.readInt() != 0) {
            CouponInfoReserved.CREATOR.createFromParcel(parcel)
        } else null,
        if (parcel.readInt() != 0) {
            CouponInfoItemData.CREATOR.createFromParcel(parcel)
        } else null
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The incoming flags are not passed on: each nested object is written with flags 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.store != null) {
            parcel.writeInt(1)
            this.store.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (this.reserved != null) {
            parcel.writeInt(1)
            this.reserved.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (this.coupon != null) {
            parcel.writeInt(1)
            this.coupon.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    data class Store(
        val groupId: Int? = null,
        val storeId: Int? = null,
        val serialStoreId: Int? = null,
        val name: String? = null,
        val shortName: String? = null,
        val businessCategory: Int? = null,
        val favoriteFlg: Boolean? = false,
        val useLocalImage: Boolean? = false,
        val iconPathM: String? = null,
        val iconPathH: String? = null,
        val tutorialPaths: List<String>? = null,
        val isMyStore: Boolean? = null
    ) : Parcelable {
        /**
         * Mirrors Store.writeToParcel field by field. The name, shortName, iconPath and
         * tutorialPaths values are read without a marker because writeString and writeStringList
         * encode null themselves.
         */
        private constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) {
                parcel.readInt()
            } else null,
            if (parcel.readInt() != 0) {
                parcel.readInt()
            } else null,
            if (parcel.readInt() != 0) {
                parcel.readInt()
            } else null,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) {
                parcel.readInt()
            } else null,
            if (parcel.readInt() != 0) {
                // A Boolean takes two ints, the marker and then 1 or 0, so null stays distinct
                // from false. For example, favoriteFlg = true is written as 1, 1, false as 1, 0,
                // and null as a single 0.
                parcel.readInt() != 0
            } else null,
            if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else null,
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else null
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (this.groupId != null) {
                parcel.writeInt(1)
                // For example, storeId = 42 is written as 1, 42, while a null storeId is written
                // as a single 0.
                parcel.writeInt(this.groupId)
            } else {
                parcel.writeInt(0)
            }
            if (this.storeId != null) {
                parcel.writeInt(1)
                parcel.writeInt(this.storeId)
            } else {
                parcel.writeInt(0)
            }
            if (this.serialStoreId != null) {
                parcel.writeInt(1)
                parcel.writeInt(this.serialStoreId)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(this.name)
            parcel.writeString(this.shortName)
            if (this.businessCategory != null) {
                parcel.writeInt(1)
                parcel.writeInt(this.businessCategory)
            } else {
                parcel.writeInt(0)
            }
            if (this.favoriteFlg != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (this.favoriteFlg) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
            if (this.useLocalImage != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (this.useLocalImage) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(this.iconPathM)
            parcel.writeString(this.iconPathH)
            // There is no marker here. The matching read is createStringArrayList, which returns
            // null when writeStringList was given null.
            parcel.writeStringList(this.tutorialPaths)
            if (this.isMyStore != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (this.isMyStore) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
        }

        /**
         * Android finds a Parcelable's creator through a static field named CREATOR. The outer
         * class also calls Store.CREATOR directly to rebuild a nested store.
         */
        companion object CREATOR : Parcelable.Creator<Store> {
            override fun createFromParcel(parcel: Parcel): Store {
                return Store(parcel)
            }

            /**
             * Returns an array of the requested size with every slot null.
             */
            override fun newArray(size: Int): Array<Store?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CouponDetailPopup> {
        override fun createFromParcel(parcel: Parcel): CouponDetailPopup {
            return CouponDetailPopup(parcel)
        }

        override fun newArray(size: Int): Array<CouponDetailPopup?> {
            return arrayOfNulls(size)
        }
    }
}
