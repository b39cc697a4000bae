/*
 * Carries a coupon label's code, title and icon image URL as nullable strings and makes the label
 * Parcelable. writeToParcel and createFromParcel both use the order code, title, iconImageUrl, so
 * a field added or moved must change both.
 */
package com.torronor.majica.features.home.tabcoupon.list

import android.os.Parcel
import android.os.Parcelable

data class CouponLabelUI(val code: String? = null,
                         val title: String? = null,
                         val iconImageUrl:String? = null):Parcelable{

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<CouponLabelUI> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CouponLabelUI> {
        override fun createFromParcel(parcel: Parcel) =
            CouponLabelUI(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

        /**
         * Returns an array of the requested size filled with nulls, ready for the framework to
         * fill.
         */
        override fun newArray(size: Int): Array<CouponLabelUI?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(title)
        out.writeString(iconImageUrl)
    }
}
