/*
 * Carries a set of nullable coupon counts and a message across Android Parcels by hand.
 * writeToParcel emits each Int as a presence flag followed by its value only when present, then
 * the string. Creator reads the same sequence back in the same field order, so writes and reads
 * must stay in step or every later field shifts.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class CouponInfoReserved(
    val count: Int? = null,
    val remnant: Int? = null,
    val countPick: Int? = null,
    val countSoon: Int? = null,
    val remnantSoon: Int? = null,
    val countWelcome: Int? = null,
    val bubblePopMessage: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: count = 5 writes 1 then 5, while count = null writes only 0, so a null field takes
     * one int slot and a present one takes two.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            count?.let {
                writeInt(1)
                writeInt(it)
            }
            ?: writeInt(0)

            remnant?.let {
                writeInt(1)
                writeInt(it)
            }
            ?:writeInt(0)

            countPick?.let {
                writeInt(1)
                writeInt(it)
            }
            ?:writeInt(0)

            countSoon?.let {
                writeInt(1)
                writeInt(it)
            }
            ?:writeInt(0)

            remnantSoon?.let {
                writeInt(1)
                writeInt(it)
            }
            ?:writeInt(0)

            countWelcome?.let {
                writeInt(1)
                writeInt(it)
            }
            ?:writeInt(0)

            writeString(bubblePopMessage)
        }
    }

    class Creator : Parcelable.Creator<CouponInfoReserved> {
        override fun createFromParcel(parcel: Parcel): CouponInfoReserved {
            // Arguments after count are positional and must follow the constructor order. Each
            // takeIf consumes the flag and reads a value only when that flag is nonzero, mirroring
            // writeToParcel.
            return CouponInfoReserved(
                count = if (parcel.readInt()!=0) parcel.readInt() else null,
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CouponInfoReserved?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CouponInfoReserved> = Creator()
    }
}
