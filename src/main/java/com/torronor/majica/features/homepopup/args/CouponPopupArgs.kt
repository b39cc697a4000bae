/*
 * Moves a coupon popup's id, three nullable strings and an optional store id through a Parcel, in
 * one fixed order on both sides. The optional Int is preceded by a presence marker so that null
 * and a real value stay distinguishable.
 */
package com.torronor.majica.features.homepopup.args

import android.os.Parcel
import android.os.Parcelable

data class CouponPopupArgs(
    val id: Int,
    val thumbnailUrl: String?,
    val buttonUrl: String?,
    val serialStoreId: Int?,
    val couponPopupInfo: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CouponPopupArgs> {
        override fun createFromParcel(parcel: Parcel): CouponPopupArgs {
            // Only a nonzero marker triggers a second read. A marker of 1 followed by 42 gives
            // serialStoreId 42, while a lone 0 gives null and the next read goes to
            // couponPopupInfo.
            return CouponPopupArgs(
                id = parcel.readInt(),
                thumbnailUrl = parcel.readString(),
                buttonUrl = parcel.readString(),
                serialStoreId = if (parcel.readInt() == 0) null else parcel.readInt(),
                couponPopupInfo = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CouponPopupArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(id)
            writeString(thumbnailUrl)
            writeString(buttonUrl)
            // A null id is written as a single 0 marker; otherwise 1 followed by the value
            if (serialStoreId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(serialStoreId)
            }
            writeString(couponPopupInfo)
        }
    }
}
