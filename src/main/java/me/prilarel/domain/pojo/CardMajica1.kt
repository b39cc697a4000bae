/*
 * Wraps an optional boolean flag and parcels it as a presence int, then 1 or 0 for the value.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class CardMajica1(
    val buttonViewFlg: Boolean? = false
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then the value
        if (buttonViewFlg != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (buttonViewFlg) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardMajica1> {
        override fun createFromParcel(parcel: Parcel): CardMajica1 {
            // A leading 0 yields null; 1 then 0 yields false; 1 then any nonzero int yields true.
            return CardMajica1(if (parcel.readInt() != 0) parcel.readInt() != 0 else null)
        }

        override fun newArray(size: Int): Array<CardMajica1?> {
            return arrayOfNulls(size)
        }
    }
}
