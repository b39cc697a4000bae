/*
 * Holds an optional cache expiry string plus optional card, coupon link and QR objects, and
 * converts them to and from an Android Parcel. The writer and the Parcel constructor share one
 * layout: first the string, then for each nested object an int flag (1 present, 0 absent) followed
 * by that object's data only when the flag is 1.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class Pass(
        val cacheExpire: String? = null,
        val card: CardPass? = null,
        val couponLink: CouponLink? = null,
        val qr: Qr? = null
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes, so reordering either side misaligns every
     * later read.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().let { if (it != 0) CardPass.CREATOR.createFromParcel(parcel) else null },
            parcel.readInt().let { if (it != 0) CouponLink.CREATOR.createFromParcel(parcel) else null },
            parcel.readInt().let { if (it != 0) Qr.CREATOR.createFromParcel(parcel) else null }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cacheExpire)
        // A null card writes only the 0 flag, and the constructor then skips the nested read.
        if (card != null) {
            parcel.writeInt(1)
            card.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (couponLink != null) {
            parcel.writeInt(1)
            couponLink.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (qr != null) {
            parcel.writeInt(1)
            qr.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when rebuilding a Pass from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Pass> {
        override fun createFromParcel(parcel: Parcel): Pass {
            return Pass(parcel)
        }

        override fun newArray(size: Int): Array<Pass?> {
            return arrayOfNulls(size)
        }
    }


}
