/*
 * Holds one premium coupon list item and moves it through an Android Parcel. writeToParcel and
 * createFromParcel work by position only, so the write order must match the constructor argument
 * order that the reader follows. Nullable strings are written directly. Each nullable Boolean
 * takes a presence int and then a value int, while a non-null Boolean takes one int. Because
 * isFavorite is a var, a parcel keeps the value it had at write time.
 */
package com.torronor.majica.features.home.tabcoupon.list

import android.os.Parcel
import android.os.Parcelable

data class PremiumCouponUnreachableItemUI(
    override val couponId: String,
    override val serialStoreId: Int,
    val title: String?,
    val description: String?,
    val statusMsg: String?,
    val image1: String?,
    val oneDayFlg: Boolean?,
    val start: String?,
    val end: String?,
    val timeSaleFlg: Boolean?,
    val timeSaleStart: String?,
    val timeSaleEnd: String?,
    val showFavorite: Boolean,
    override var isFavorite: Boolean,
    val reservedId: String?,
    val isLast: Boolean?,
    override val couponJanCode: String?
) : Parcelable, CouponUI, FavoriteAble {

    /**
     * Writes every field in constructor order. A write added or moved without the matching read in
     * createFromParcel shifts every field after it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(couponId)
            writeInt(serialStoreId)
            writeString(title)
            writeString(description)
            writeString(statusMsg)
            writeString(image1)
            // Nullable booleans: presence flag followed by the value
            if (oneDayFlg == null) writeInt(0) else {
                // Example: false writes 1 then 0, and null writes only 0. The reader therefore
                // reads a second int only when the first is non-zero.
                writeInt(1)
                writeInt(if (oneDayFlg) 1 else 0)
            }
            writeString(start)
            writeString(end)
            if (timeSaleFlg == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (timeSaleFlg) 1 else 0)
            }
            writeString(timeSaleStart)
            writeString(timeSaleEnd)
            // showFavorite and isFavorite are non-null, so each is one int with no presence flag.
            // Any non-zero value reads back as true.
            writeInt(if (showFavorite) 1 else 0)
            writeInt(if (isFavorite) 1 else 0)
            writeString(reservedId)
            if (isLast == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (isLast) 1 else 0)
            }
            // couponJanCode is written last and must stay the last read. Otherwise the reader
            // would run past or short of this object's data.
            writeString(couponJanCode)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PremiumCouponUnreachableItemUI> {
        /**
         * Reads the arguments in the same order they were written. couponId uses !!, so a null
         * first string throws NullPointerException instead of building an item.
         */
        override fun createFromParcel(parcel: Parcel): PremiumCouponUnreachableItemUI {
            return PremiumCouponUnreachableItemUI(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        /**
         * Returns an array that starts filled with nulls, as the Parcelable.Creator contract
         * requires for typed arrays.
         */
        override fun newArray(size: Int): Array<PremiumCouponUnreachableItemUI?> {
            return arrayOfNulls(size)
        }
    }

}
