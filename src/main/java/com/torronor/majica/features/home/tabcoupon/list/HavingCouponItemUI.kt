/*
 * Describes one coupon item that implements both CouponUI and FavoriteAble, and writes its
 * twenty-three fields to a Parcel by hand. writeToParcel writes them in constructor order, and
 * CREATOR.createFromParcel passes its reads to the constructor by position, so adding, removing or
 * reordering a field needs the same change in both. Nullable Int, Long and Boolean values get a
 * 0/1 presence flag before the value. Nullable strings go straight through writeString, and labels
 * are written as a count followed by each label's own fields.
 */
package com.torronor.majica.features.home.tabcoupon.list

import android.os.Parcel
import android.os.Parcelable

data class HavingCouponItemUI(
    override val couponId: String,
    override val serialStoreId: Int,
    val image1: String?,
    val title: String?,
    val useStatus: Int?,
    val labels: List<CouponLabelUI>,
    val discountCode: String?,
    val discountValue: Int?,
    val couponRemnant: Int?,
    val oneDayFlg: Boolean?,
    val start: String?,
    val end: String?,
    val timeSaleFlg: Boolean?,
    val timeSaleStart: String?,
    val timeSaleEnd: String?,
    val expirationDate: String?,
    val couponPriceTaxIncluded: Long?,
    val showFavorite: Boolean,
    override val couponJanCode: String?,
    override var isFavorite: Boolean,
    val reservedId: String?,
    val isLast: Boolean?,
    val isCouponFree: Boolean,
) : CouponUI, FavoriteAble {
    /**
     * Returns couponJanCode when it is non-null, otherwise couponId.
     */
    fun getEffectiveCouponId(): String {
        return couponJanCode ?: couponId
    }

    companion object CREATOR : Parcelable.Creator<HavingCouponItemUI> {
        override fun createFromParcel(parcel: Parcel): HavingCouponItemUI {
            // couponId is read with !!, so a parcel holding null in that slot throws here instead
            // of building an item.
            return HavingCouponItemUI(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { List(it) { CouponLabelUI.CREATOR.createFromParcel(parcel) } },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<HavingCouponItemUI?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(couponId)
        dest.writeInt(serialStoreId)
        dest.writeString(image1)
        dest.writeString(title)
        // Nullable values are written as a presence flag followed by the value
        dest.writeInt(if (useStatus == null) 0 else {dest.writeInt(1);useStatus})
        dest.writeInt(labels.size)
        // Each label writes its fields inline with no type tag, so it must be read back through
        // CouponLabelUI.CREATOR.
        labels.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(discountCode)
        dest.writeInt(if (discountValue == null) 0 else {dest.writeInt(1);discountValue})
        dest.writeInt(if (couponRemnant == null) 0 else {dest.writeInt(1);couponRemnant})
        dest.writeInt(if (oneDayFlg == null) 0 else {dest.writeInt(1);if (oneDayFlg) 1 else 0})
        dest.writeString(start)
        dest.writeString(end)
        dest.writeInt(if (timeSaleFlg == null) 0 else {dest.writeInt(1);if (timeSaleFlg) 1 else 0})
        dest.writeString(timeSaleStart)
        dest.writeString(timeSaleEnd)
        dest.writeString(expirationDate)
        // The inline flag trick only works for Int values passed to writeInt, so the Long price
        // writes its flag and its value in separate calls.
        if (couponPriceTaxIncluded == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(couponPriceTaxIncluded)
        }
        dest.writeInt(if (showFavorite) 1 else 0)
        dest.writeString(couponJanCode)
        dest.writeInt(if (isFavorite) 1 else 0)
        dest.writeString(reservedId)
        // This uses the same encoding as oneDayFlg: true gives 1,1, false gives 1,0 and null gives
        // a single 0.
        dest.writeInt(if (isLast == null) 0 else {dest.writeInt(1);if (isLast) 1 else 0})
        dest.writeInt(if (isCouponFree) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
