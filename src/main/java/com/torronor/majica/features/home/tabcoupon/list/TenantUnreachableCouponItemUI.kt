/*
 * Holds one tenant coupon list item and moves it through an Android Parcel. Its encoding matches
 * the premium item but has no favorite fields, and description and statusMsg come after
 * timeSaleEnd rather than after title. Parcels of the two types therefore cannot be read as each
 * other. Each read follows the order of its own write.
 */
package com.torronor.majica.features.home.tabcoupon.list

import android.os.Parcel
import android.os.Parcelable

data class TenantUnreachableCouponItemUI(
    override val couponId: String,
    override val serialStoreId: Int,
    val title: String?,
    val image1: String?,
    val oneDayFlg: Boolean?,
    val start: String?,
    val end: String?,
    val timeSaleFlg: Boolean?,
    val timeSaleStart: String?,
    val timeSaleEnd: String?,
    val description: String?,
    val statusMsg: String?,
    val reservedId: String?,
    val isLast: Boolean?,
    override val couponJanCode: String?
) : Parcelable, CouponUI {

    /**
     * Writes in constructor order. For example, description and statusMsg follow timeSaleEnd here
     * because the constructor lists them there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(couponId)
            writeInt(serialStoreId)
            writeString(title)
            writeString(image1)
            // Nullable booleans: presence flag followed by the value
            if (oneDayFlg == null) writeInt(0) else {
                // Marks the value as present, and the next int holds it. A 0 with no second int
                // means null.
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
            writeString(description)
            writeString(statusMsg)
            writeString(reservedId)
            // isLast is the third flag-prefixed Boolean. The reader checks the same three
            // positions, after image1, after end, and after reservedId.
            if (isLast == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (isLast) 1 else 0)
            }
            writeString(couponJanCode)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TenantUnreachableCouponItemUI> {
        override fun createFromParcel(parcel: Parcel): TenantUnreachableCouponItemUI {
            // Rebuilds the item positionally. couponId uses !! and throws if the first string in
            // the parcel is null.
            return TenantUnreachableCouponItemUI(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<TenantUnreachableCouponItemUI?> {
            return arrayOfNulls(size)
        }
    }
}
