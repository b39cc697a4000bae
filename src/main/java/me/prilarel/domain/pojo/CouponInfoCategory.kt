/*
 * Holds one coupon category with all-optional fields and lets Android pass it between components
 * as a Parcelable. writeToParcel writes the fields in a fixed order, and Creator.createFromParcel
 * must read them back in exactly that order. CREATOR is the static field where the platform finds
 * the Creator.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class CouponInfoCategory(val index: Int? = null,
                          val code: String? = null,
                          val `name`: String? = null,
                          val title: String? = null,
                          val iconImageUrl: String? = null,
                          val shortTitle: String? = null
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
        // The strings go after the index block in declaration order, because a parcel stores no
        // field names.
        parcel.writeString(this.code)
        parcel.writeString(this.name)
        parcel.writeString(this.title)
        parcel.writeString(this.iconImageUrl)
        parcel.writeString(this.shortTitle)
    }

    class Creator : Parcelable.Creator<CouponInfoCategory> {
        override fun createFromParcel(parcel: Parcel): CouponInfoCategory {
            // The first readInt is the marker, and the index is read only when the marker is not
            // 0. For example, 1 then 7 gives index 7, while a leading 0 gives null and the next
            // read starts at code.
            return CouponInfoCategory(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CouponInfoCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CouponInfoCategory> = Creator()
    }
}
