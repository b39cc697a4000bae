/*
 * Wraps an optional list of SnsInfo records so the whole list can travel through a Parcel. The
 * write and read code for each element is delegated to SnsInfo.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class SnsInformations(
        val snsInfos: List<SnsInfo>? = null
) : Parcelable {
    // Reads a presence flag, then the item count, then each item without per-item flags
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                val list = ArrayList<SnsInfo>(count)
                // Counts down from the stored size, so a count of 0 yields an empty list rather
                // than null.
                while (count != 0) {
                    list.add(SnsInfo.CREATOR.createFromParcel(parcel))
                    count--
                }
                list
            } else null)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (snsInfos == null) {
            parcel.writeInt(0)
        } else {
            // Writes flag 1 and then the size; for example, three items write 1, 3 and then each
            // record. Elements carry no null markers, which the non-null element type allows.
            parcel.writeInt(1)
            parcel.writeInt(snsInfos.size)
            for (item in snsInfos) {
                item.writeToParcel(parcel, 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SnsInformations> {
        override fun createFromParcel(parcel: Parcel): SnsInformations {
            return SnsInformations(parcel)
        }

        override fun newArray(size: Int): Array<SnsInformations?> {
            return arrayOfNulls(size)
        }
    }

}
