/*
 * Wraps an optional integer auth type and parcels it by hand as a presence flag followed by the
 * value.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class CardLess(
    val authType: Int? = 0
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then the value
        if (authType != null) {
            parcel.writeInt(1)
            parcel.writeInt(authType)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardLess> {
        override fun createFromParcel(parcel: Parcel): CardLess {
            // A null authType is written as a single 0 and reads back as null; authType 3 is
            // written as 1 then 3 and reads back as 3.
            return CardLess(if (parcel.readInt() != 0) parcel.readInt() else null)
        }

        override fun newArray(size: Int): Array<CardLess?> {
            return arrayOfNulls(size)
        }
    }
}
