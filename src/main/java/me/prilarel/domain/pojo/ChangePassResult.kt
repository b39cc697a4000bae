/*
 * Wraps one optional Boolean and parcels it as integers, keeping null distinct from false.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class ChangePassResult(
    val authentication: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence marker followed by the value
        if (authentication != null) {
            parcel.writeInt(1)
            // After the marker, true is stored as 1 and false as 0, so null writes one int and a
            // present value writes two.
            parcel.writeInt(if (authentication) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChangePassResult> {
        override fun createFromParcel(parcel: Parcel): ChangePassResult {
            // A leading 0 yields null without reading further.
            return ChangePassResult(if (parcel.readInt() != 0) parcel.readInt() != 0 else null)
        }

        override fun newArray(size: Int): Array<ChangePassResult?> {
            return arrayOfNulls(size)
        }
    }

}
