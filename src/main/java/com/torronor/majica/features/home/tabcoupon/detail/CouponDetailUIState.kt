/*
 * Holds the coupon detail screen's loading flag and navigation arguments, and implements
 * Parcelable by hand so the state can be written to a Parcel and rebuilt from it.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import android.os.Parcel
import android.os.Parcelable
import com.torronor.majica.navigator.args.CouponDetailArgs

data class CouponDetailUIState(
    val isLoading: Boolean,
    val couponDetailArgs: CouponDetailArgs?,
) : Parcelable {
    companion object {
        /**
         * Starting state: not loading and no arguments yet.
         */
        @JvmField
        val EMPTY = CouponDetailUIState(
            isLoading = false,
            couponDetailArgs = null,
        )
        @JvmField
        val CREATOR: Parcelable.Creator<CouponDetailUIState> = UIStateCreator()
    }

    override fun describeContents(): Int = 0
    /**
     * The write order must match the read order in createFromParcel: first the flag as an int (1
     * or 0), then the arguments.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(if (isLoading) 1 else 0)
        out.writeParcelable(couponDetailArgs, i)
    }

    private class UIStateCreator : Parcelable.Creator<CouponDetailUIState> {
        /**
         * Any nonzero int reads back as true. The class loader is passed so the arguments' class
         * can be found when it is rebuilt.
         */
        override fun createFromParcel(parcel: Parcel) = CouponDetailUIState(
            isLoading = parcel.readInt() != 0,
            couponDetailArgs = parcel.readParcelable(CouponDetailUIState::class.java.classLoader),
        )

        override fun newArray(i: Int): Array<CouponDetailUIState?> = arrayOfNulls(i)
    }
}
