/*
 * Holds a coupon category's title, code and name as optional strings and makes the value
 * Parcelable. writeToParcel writes the fields as title, code, name, and createFromParcel reads
 * them back in that same order, so changing one side means changing the other.
 */
package com.torronor.majica.features.home.tabcoupon.list

import android.os.Parcel
import android.os.Parcelable

data class CouponInfoCategoryUI(val title: String? = null,
                            val code: String? = null,
                            val name:String? = null):Parcelable{

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<CouponInfoCategoryUI> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CouponInfoCategoryUI> {
        /**
         * Null strings written by writeString come back as null here.
         */
        override fun createFromParcel(parcel: Parcel) =
            CouponInfoCategoryUI(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

        override fun newArray(size: Int): Array<CouponInfoCategoryUI?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(code)
        out.writeString(name)
    }
}
