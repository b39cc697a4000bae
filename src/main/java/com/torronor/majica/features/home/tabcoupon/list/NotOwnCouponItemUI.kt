/*
 * Makes a coupon list item with many optional fields parcelable. writeToParcel writes every field
 * in declaration order, and the nested creator reads them back in that same order, so the two
 * methods form one hand-kept format with no field tags. A new or moved field must change both
 * methods at the same position. Nullable numbers and booleans carry a leading presence int,
 * strings rely on Parcel's own null handling, and the label list is written as a count followed by
 * each label's own parcel data.
 */
package com.torronor.majica.features.home.tabcoupon.list

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, equals and hashCode include the mutable isFavorite, so toggling it changes
 * equality and the hash of an instance already held in a hash-based collection.
 */
data class NotOwnCouponItemUI(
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
    val statusMsg: String?,
    val couponPriceTaxIncluded: Long?,
    val showFavorite: Boolean,
    override val couponJanCode: String?,
    override var isFavorite: Boolean,
    val reservedId: String?,
    val isLast: Boolean?,
    val isCouponFree: Boolean,
) : CouponUI, Parcelable, FavoriteAble {
    class NotOwnCouponItemParcelCreator : Parcelable.Creator<NotOwnCouponItemUI> {
        override fun createFromParcel(parcel: Parcel): NotOwnCouponItemUI {
            // couponId is non-null, so writeToParcel never writes a null string here; a parcel
            // from any other writer with a null in this slot throws at the !!.
            val couponId: String = parcel.readString()!!
            val serialStoreId: Int = parcel.readInt()
            val image1: String? = parcel.readString()
            val title: String? = parcel.readString()
            // Nullable values are preceded by a presence flag (0 = null)
            val useStatus: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            // The count written by writeToParcel sizes the list; a count of 0 skips the loop and
            // yields an empty list.
            val labelCount: Int = parcel.readInt()
            val labels: MutableList<CouponLabelUI> = ArrayList(labelCount)
            repeat(labelCount) {
                // Each label consumes its own data through CouponLabelUI's creator, so it must
                // read exactly what label.writeToParcel wrote, or every later field shifts.
                labels.add(CouponLabelUI.CREATOR.createFromParcel(parcel))
            }

            val discountCode: String? = parcel.readString()
            val discountValue: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val couponRemnant: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            // A Boolean? takes two ints, the flag and then the value: false is written as 1, 0 and
            // null as a single 0.
            val oneDayFlg: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val start: String? = parcel.readString()
            val end: String? = parcel.readString()
            val timeSaleFlg: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val timeSaleStart: String? = parcel.readString()
            val timeSaleEnd: String? = parcel.readString()
            val statusMsg: String? = parcel.readString()
            // The flag is an int but the value is a long, matching writeLong in writeToParcel;
            // reading the value as an int would misalign everything after it.
            val couponPriceTaxIncluded: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
            // Non-null booleans have no presence flag, only one int, and any non-zero value reads
            // as true.
            val showFavorite: Boolean = parcel.readInt() != 0
            val couponJanCode: String? = parcel.readString()
            val isFavorite: Boolean = parcel.readInt() != 0
            val reservedId: String? = parcel.readString()
            val isLast: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isCouponFree: Boolean = parcel.readInt() != 0

            return NotOwnCouponItemUI(
                couponId,
                serialStoreId,
                image1,
                title,
                useStatus,

                labels,
                discountCode,
                discountValue,
                couponRemnant,
                oneDayFlg,

                start,
                end,
                timeSaleFlg,
                timeSaleStart,
                timeSaleEnd,

                statusMsg,
                couponPriceTaxIncluded,
                showFavorite,
                couponJanCode,
                isFavorite,

                reservedId,
                isLast,
                isCouponFree
            )
        }

        override fun newArray(size: Int): Array<NotOwnCouponItemUI?> = arrayOfNulls(size)
    }

    /**
     * 0 marks that the parceled data holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(couponId)
        out.writeInt(serialStoreId)
        out.writeString(image1)
        out.writeString(title)
        // Example: useStatus 3 writes 1 then 3 (two ints); null writes only 0, and the reader then
        // reads nothing more for this field.
        if (useStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(useStatus)
        }
        out.writeInt(labels.size)
        for (label in labels) {
            label.writeToParcel(out, flags)
        }

        out.writeString(discountCode)
        if (discountValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(discountValue)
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

        out.writeString(statusMsg)
        if (couponPriceTaxIncluded == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(couponPriceTaxIncluded)
        }
        out.writeInt(if (showFavorite) 1 else 0)
        out.writeString(couponJanCode)
        out.writeInt(if (isFavorite) 1 else 0)

        out.writeString(reservedId)
        if (isLast == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isLast) 1 else 0)
        }
        out.writeInt(if (isCouponFree) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotOwnCouponItemUI> = NotOwnCouponItemParcelCreator()
    }

}
