/*
 * Holds the coupon detail process screen's flags and navigation arguments, and flattens them into
 * a Parcel so the state can be saved and restored. writeToParcel and the CREATOR's
 * createFromParcel must keep the same order: five booleans as ints, then the arguments.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import android.os.Parcel
import android.os.Parcelable
import com.torronor.majica.navigator.args.CouponDetailArgs

data class CouponDetailProcessUIState(
    val isLoading: Boolean,
    val isCouponDetail: Boolean,
    val isUsedCoupon: Boolean,
    val isUseCouponTenantSuccess: Boolean,
    val isUseCouponPremiumSuccess: Boolean,
    val couponDetailArgs: CouponDetailArgs?,
) : Parcelable {
    companion object {
        /**
         * Starting value, with every flag false and no arguments.
         */
        val EMPTY = CouponDetailProcessUIState(
            isLoading = false,
            isCouponDetail = false,
            isUsedCoupon = false,
            isUseCouponTenantSuccess = false,
            isUseCouponPremiumSuccess = false,
            couponDetailArgs = null
        )

        @JvmField
        val CREATOR: Parcelable.Creator<CouponDetailProcessUIState> = object : Parcelable.Creator<CouponDetailProcessUIState> {
            override fun createFromParcel(parcel: Parcel): CouponDetailProcessUIState {
                // Reads in the exact order writeToParcel writes; any non-zero int counts as true,
                // so 1 becomes true and 0 false.
                return CouponDetailProcessUIState(
                    isLoading = parcel.readInt() != 0,
                    isCouponDetail = parcel.readInt() != 0,
                    isUsedCoupon = parcel.readInt() != 0,
                    isUseCouponTenantSuccess = parcel.readInt() != 0,
                    isUseCouponPremiumSuccess = parcel.readInt() != 0,
                    couponDetailArgs = parcel.readParcelable(CouponDetailProcessUIState::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<CouponDetailProcessUIState?> = arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isLoading) 1 else 0)
        parcel.writeInt(if (isCouponDetail) 1 else 0)
        parcel.writeInt(if (isUsedCoupon) 1 else 0)
        parcel.writeInt(if (isUseCouponTenantSuccess) 1 else 0)
        parcel.writeInt(if (isUseCouponPremiumSuccess) 1 else 0)
        // A null couponDetailArgs is written as null and read back as null.
        parcel.writeParcelable(couponDetailArgs, flags)
    }
}
