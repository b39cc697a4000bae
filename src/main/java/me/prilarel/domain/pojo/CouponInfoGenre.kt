/*
 * Holds one coupon genre with an optional index, code and title, and makes it Parcelable. Write
 * and read follow the same order: the index marker and value, then code, then title. Reordering
 * either side would shift every later field.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class CouponInfoGenre(val index: Int? = null,
                       val code: String? = null,
                       val title: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present index is written as a 1 marker followed by the value; a missing one as a single 0
        if (index != null) {
            parcel.writeInt(1)
            parcel.writeInt(index)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(this.code)
        parcel.writeString(this.title)
    }

    class Creator : Parcelable.Creator<CouponInfoGenre> {
        override fun createFromParcel(parcel: Parcel): CouponInfoGenre {
            // If the marker read here is 0, index becomes null and the next read is code.
            // Otherwise one more int is read as the index before code.
            return CouponInfoGenre(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CouponInfoGenre?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * This is the static CREATOR that the platform uses to rebuild parcels of this type.
         */
        @JvmField val CREATOR: Parcelable.Creator<CouponInfoGenre> = Creator()
    }
}
