/*
 * Holds need, progressRate and rank as nullable ints and parcels each one as a presence flag,
 * followed by the value when non-null. createFromParcel must read them in the same order as they
 * were written: need, progressRate, then rank.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class NextRank(
    val need: Int? = 0,
    val progressRate: Int? = 0,
    val rank: Int? = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        need?.let{
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }

        progressRate?.let{
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }

        rank?.let{
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    companion object{
        @JvmField val CREATOR = object : Parcelable.Creator<NextRank>{

            override fun createFromParcel(parcel: Parcel): NextRank {
                // Example: need=null, progressRate=40, rank=2 is written as 0, 1, 40, 1, 2 and
                // reads back to the same three values.
                return NextRank(
                    need = if (parcel.readInt() != 0) parcel.readInt() else null,
                    progressRate = if (parcel.readInt() != 0) parcel.readInt() else null,
                    rank = if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<NextRank?> {
                return arrayOfNulls(size)
            }
        }
    }

}
