/*
 * Carries a list of coupon items with a nullable isLast flag, a count and an isHasData flag, and
 * flattens them into a Parcel. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order, because values are read back by position.
 */
package com.torronor.majica.features.home.tabcoupon.list

import android.os.Parcel
import android.os.Parcelable

data class CouponOnlyListUIState(
    val coupons: List<CouponUI>,
    val isLast: Boolean?,
    val couponCount: Int,
    val isHasData: Boolean,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size goes first so the reader knows how many items to read; an empty list writes
        // only 0.
        dest.writeInt(coupons.size)
        coupons.forEach { dest.writeParcelable(it, flags) }
        // Nullable values are written as a presence flag followed by the value
        dest.writeInt(if (isLast == null) 0 else {dest.writeInt(1);if (isLast) 1 else 0})
        dest.writeInt(couponCount)
        dest.writeInt(if (isHasData) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This is the same four-field comparison a data class would generate.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponOnlyListUIState) return false
        if (coupons != other.coupons) return false
        if (isLast != other.isLast) return false
        if (couponCount != other.couponCount) return false
        if (isHasData != other.isHasData) return false
        return true
    }

    override fun hashCode(): Int {
        var result = coupons.hashCode()
        // A null isLast adds 0 to the hash.
        result = 31 * result + (isLast?.hashCode() ?: 0)
        result = 31 * result + couponCount
        result = 31 * result + (if (isHasData) 1 else 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<CouponOnlyListUIState> {
        override fun createFromParcel(parcel: Parcel): CouponOnlyListUIState {
            // Values are read in write order, and an item read back as null fails the !! check.
            return CouponOnlyListUIState(
                parcel.readInt().let { List(it) { parcel.readParcelable<CouponUI>(CouponOnlyListUIState::class.java.classLoader)!! } },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CouponOnlyListUIState?> {
            return arrayOfNulls(size)
        }

        /**
         * The starting state has no coupons, isLast true, count 0 and isHasData false.
         */
        val DEFAULT: CouponOnlyListUIState = CouponOnlyListUIState(
            listOf(),
            true,
            0,
            false,
        )
    }
}
