/*
 * Holds up to three nullable text lines and makes them Parcelable by hand. writeToParcel stores
 * line1, line2 and line3 in that order, and the CREATOR companion reads them back in the same
 * order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class CouponTarmsItem(
    val line1: String? = null,
    val line2: String? = null,
    val line3: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(line1)
            writeString(line2)
            writeString(line3)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponTarmsItem> {
        /**
         * Reads are positional. Swapping two readString calls would quietly move text into the
         * wrong line without any error.
         */
        override fun createFromParcel(parcel: Parcel): CouponTarmsItem {
            return CouponTarmsItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CouponTarmsItem?> {
            return arrayOfNulls(size)
        }
    }

}
