/*
 * Holds one premium coupon row for the coupon tab list and makes it Parcelable by writing each
 * field in a fixed order and reading it back in that same order through ParcelCreator. Nullable
 * Booleans are written as a presence int (0 for null, 1 otherwise) followed by 1 or 0 for the
 * value, while non-null Booleans take a single int. writeToParcel and createFromParcel must stay
 * in step, because adding, removing or reordering a field in only one of them shifts every later
 * read.
 */
package com.torronor.majica.features.home.tabcoupon.list

import android.os.Parcel
import android.os.Parcelable

data class HavingPremiumCouponItem(
    override val couponId: String,
    override val serialStoreId: Int,
    val title: String?,
    val description: String?,
    val expirationDate: String?,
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
    override val couponJanCode: String?,
):
    CouponUI,
    Parcelable,
    FavoriteAble
{
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(couponId)
        out.writeInt(serialStoreId)
        out.writeString(title)
        out.writeString(description)
        out.writeString(expirationDate)
        out.writeString(image1)
        // Nullable booleans: presence flag, then the value
        if (oneDayFlg == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Example: oneDayFlg false writes 1 then 0, while null writes only 0, so the reader
            // must not consume a second int in that case.
            out.writeInt(if (oneDayFlg) 1 else 0)
        }
        out.writeString(start)
        out.writeString(end)
        if (timeSaleFlg == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (timeSaleFlg) 1 else 0)
        }
        out.writeString(timeSaleStart)
        out.writeString(timeSaleEnd)
        // showFavorite and isFavorite are non-null, so each takes one int with no presence flag.
        out.writeInt(if (showFavorite) 1 else 0)
        out.writeInt(if (isFavorite) 1 else 0)
        out.writeString(reservedId)
        if (isLast == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isLast) 1 else 0)
        }
        out.writeString(couponJanCode)
    }

    override fun describeContents(): Int = 0;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HavingPremiumCouponItem> = ParcelCreator()
    }

    class ParcelCreator: Parcelable.Creator<HavingPremiumCouponItem> {
        override fun createFromParcel(parcel: Parcel): HavingPremiumCouponItem {
            // Arguments are read positionally in the order they were written; couponId uses !!, so
            // a null first string throws. For each tri-state value the presence readInt runs
            // before the value readInt, so ints 1,1 give true and a lone 0 gives null.
            return HavingPremiumCouponItem(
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
                parcel.readString(),
            )
        }
        /**
         * newArray only allocates a null-filled array of the requested size for the Parcelable
         * framework.
         */
        override fun newArray(size: Int): Array<HavingPremiumCouponItem?> = arrayOfNulls(size)
    }
}
