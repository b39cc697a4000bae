/*
 * Makes a premium coupon list item parcelable, with writeToParcel and the nested creator kept in
 * lockstep. Each writes or reads the fields in one fixed order, description and title first and
 * couponJanCode last, which differs from NotOwnCouponItemUI's format. Nullable booleans use a
 * presence int followed by a 0 or 1 value, while strings rely on Parcel's own null handling.
 * codeOrCouponId gives one non-null identifier by preferring couponJanCode.
 */
package com.torronor.majica.features.home.tabcoupon.list

import android.os.Parcel
import android.os.Parcelable

data class PremiumCouponItem(
    val description: String?,
    val title: String?,
    override val couponId: String,
    override val serialStoreId: Int,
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
) : CouponUI, Parcelable, FavoriteAble {
    class PremiumCouponItemParcelCreator : Parcelable.Creator<PremiumCouponItem> {
        override fun createFromParcel(parcel: Parcel): PremiumCouponItem {
            val description: String? = parcel.readString()
            val title: String? = parcel.readString()
            // couponId is the third slot here; the !! holds for parcels from writeToParcel because
            // couponId is non-null.
            val couponId: String = parcel.readString()!!
            val serialStoreId: Int = parcel.readInt()
            val image1: String? = parcel.readString()
            // Nullable values are preceded by a presence flag (0 = null)
            val oneDayFlg: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            val start: String? = parcel.readString()
            val end: String? = parcel.readString()
            val timeSaleFlg: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val timeSaleStart: String? = parcel.readString()
            val timeSaleEnd: String? = parcel.readString()
            val showFavorite: Boolean = parcel.readInt() != 0
            // isFavorite is a var, so this restores whatever value it had at the moment
            // writeToParcel ran.
            val isFavorite: Boolean = parcel.readInt() != 0
            val reservedId: String? = parcel.readString()
            val isLast: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // This is the last read, matching the last write; nothing follows it in this format.
            val couponJanCode: String? = parcel.readString()

            return PremiumCouponItem(
                description,
                title,
                couponId,
                serialStoreId,
                image1,
                oneDayFlg,
                start,
                end,
                timeSaleFlg,
                timeSaleStart,
                timeSaleEnd,
                showFavorite,
                isFavorite,
                reservedId,
                isLast,
                couponJanCode
            )
        }

        override fun newArray(size: Int): Array<PremiumCouponItem?> = arrayOfNulls(size)
    }

    /**
     * Example: couponJanCode null and couponId "C1" gives "C1"; any non-null couponJanCode wins
     * over couponId.
     */
    val codeOrCouponId get() = couponJanCode ?: couponId

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeString(title)
        out.writeString(couponId)
        out.writeInt(serialStoreId)
        out.writeString(image1)

        // oneDayFlg true is written as 1, 1; null is written as a single 0 with no value int.
        if (oneDayFlg == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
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

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PremiumCouponItem> = PremiumCouponItemParcelCreator()
    }

}
