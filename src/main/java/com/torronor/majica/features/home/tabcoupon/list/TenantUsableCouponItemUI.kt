/*
 * Holds the display data for one usable tenant coupon and lets it pass through an Android Parcel.
 * writeToParcel writes the fields in declaration order, and CREATOR.createFromParcel reads them
 * back in the same order. Adding, removing or reordering a field means changing both sides
 * together.
 */
package com.torronor.majica.features.home.tabcoupon.list

import android.os.Parcel
import android.os.Parcelable

data class TenantUsableCouponItemUI(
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
    val reservedId: String?,
    val isLast: Boolean?,
    override val couponJanCode: String?
) : CouponUI, Parcelable {

    /**
     * Parcel values have no names and are read strictly in sequence, so each write here must line
     * up with its read in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(couponId)
        out.writeInt(serialStoreId)
        out.writeString(title)
        out.writeString(image1)

        // Nullable booleans: a presence marker followed by the value
        if (oneDayFlg == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(if (oneDayFlg) 1 else 0) }

        out.writeString(start)
        out.writeString(end)

        // For example, false writes 1 then 0, and null writes only 0, so the reader must not
        // consume a second int.
        if (timeSaleFlg == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(if (timeSaleFlg) 1 else 0) }

        out.writeString(timeSaleStart)
        out.writeString(timeSaleEnd)

        out.writeString(description)
        out.writeString(reservedId)

        if (isLast == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(if (isLast) 1 else 0) }

        // This is written last, so it must also be read last.
        out.writeString(couponJanCode)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TenantUsableCouponItemUI> {

            // couponId is read with !!, so a parcel holding a null string in that slot throws
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel): TenantUsableCouponItemUI =
                TenantUsableCouponItemUI(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()
                )

            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<TenantUsableCouponItemUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
