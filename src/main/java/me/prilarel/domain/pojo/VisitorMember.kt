/*
 * Wraps one optional BarImage and passes it through a Parcel as a presence int, followed by the
 * image's own fields when it is present.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class VisitorMember(
    val barImage: BarImage? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (barImage != null) {
            parcel.writeInt(1)
            barImage.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VisitorMember> {
        override fun createFromParcel(parcel: Parcel): VisitorMember {
            // A nonzero marker means the image's fields follow and are read by BarImage.CREATOR;
            // zero gives null without reading any further.
            return VisitorMember(if (parcel.readInt() != 0) BarImage.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<VisitorMember?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisitorMember> = Creator()
    }
}
