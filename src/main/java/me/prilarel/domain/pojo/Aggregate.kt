/*
 * Holds optional start and end date strings and parcels them as two strings with endDate first;
 * CREATOR reads them back in that same order, so reordering either side would silently swap the
 * dates.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class Aggregate(
    val endDate: String? = null,
    val startDate: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(endDate)
        parcel.writeString(startDate)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Aggregate> {
            override fun createFromParcel(parcel: Parcel) = Aggregate(
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<out Aggregate?> = arrayOfNulls(size)
        }
    }
}
