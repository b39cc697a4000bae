/*
 * Holds one ordinary coupon row, including discount, labels, remaining count, time-sale window and
 * tax-included price, and makes it Parcelable. writeToParcel writes the fields in constructor
 * order, and ParcelCreator.createFromParcel reads them back in that same order. Nullable numbers
 * and Booleans use a presence int followed by the value, and labels are written as a count
 * followed by each CouponLabelUI's own parcel form. getJanCodeOrCouponId returns the JAN code when
 * it is non-null and falls back to the coupon ID otherwise.
 */
package com.torronor.majica.features.home.tabcoupon.list

import android.os.Parcel
import android.os.Parcelable

data class NormalItemUI(
    override val couponId: String,
    override val serialStoreId: Int,

    val image1: String?,
    val title: String?,
    val discountCode: String?,
    val discountValue: Int?,
    val labels: List<CouponLabelUI>,
    val couponRemnant: Int?,

    val oneDayFlg: Boolean?,

    val start: String?,
    val end: String?,
    val timeSaleFlg: Boolean?,
    val timeSaleStart: String?,
    val timeSaleEnd: String?,

    val useStatus: Int?,

    val couponPriceTaxIncluded: Long?,

    val showFavorite: Boolean,

    override val couponJanCode: String?,
    override var isFavorite: Boolean,

    val reservedId: String?,
    val isLast: Boolean?,
    val isCouponFree: Boolean,
):
    CouponUI,
    Parcelable,
    FavoriteAble
{
    fun getJanCodeOrCouponId(): String {
        return couponJanCode ?: couponId
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(couponId)
        out.writeInt(serialStoreId)
        out.writeString(image1)
        out.writeString(title)
        out.writeString(discountCode)
        // Nullable values: presence flag, then the value
        if (discountValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Example: discountValue 0 writes 1 then 0, while null writes only 0, so the two cases
            // stay distinguishable.
            out.writeInt(discountValue)
        }
        // The size prefix tells the reader how many labels follow; an empty list writes just 0 and
        // no label data.
        out.writeInt(labels.size)
        for (label in labels) {
            // Each label's output must be readable by CouponLabelUI.CREATOR, since
            // createFromParcel rebuilds the entries with that creator.
            label.writeToParcel(out, flags)
        }
        if (couponRemnant == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(couponRemnant)
        }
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
        if (useStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(useStatus)
        }
        if (couponPriceTaxIncluded == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The presence flag is an int but the value is a long, so the reader pairs readInt
            // with readLong here.
            out.writeLong(couponPriceTaxIncluded)
        }
        out.writeInt(if (showFavorite) 1 else 0)
        // couponJanCode sits between the two favorite flags, matching the constructor order;
        // HavingPremiumCouponItem uses a different order, so the two layouts are not
        // interchangeable.
        out.writeString(couponJanCode)
        out.writeInt(if (isFavorite) 1 else 0)
        out.writeString(reservedId)
        if (isLast == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isLast) 1 else 0)
        }
        // isCouponFree is non-null and is written last, so it is the final readInt in
        // createFromParcel.
        out.writeInt(if (isCouponFree) 1 else 0)
    }

    override fun describeContents(): Int = 0;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NormalItemUI> = ParcelCreator()
    }

    class ParcelCreator: Parcelable.Creator<NormalItemUI> {
        override fun createFromParcel(parcel: Parcel): NormalItemUI {
            // Values are read positionally, and couponId uses !!, so a null first string throws.
            // List(n) calls the label creator n times in index order, consuming labels in the
            // order they were written. Each tri-state read consumes its presence int before the
            // value.
            return NormalItemUI(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                List(parcel.readInt()) { CouponLabelUI.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else parcel.readInt(),

                if (parcel.readInt() == 0) null else parcel.readInt() != 0,

                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),

                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }
        /**
         * newArray only allocates a null-filled array of the requested size for the Parcelable
         * framework.
         */
        override fun newArray(size: Int): Array<NormalItemUI?> = arrayOfNulls(size)
    }
}
