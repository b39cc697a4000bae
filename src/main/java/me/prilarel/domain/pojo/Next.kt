/*
 * Holds four nullable rank-progress numbers and parcels them. Each field is written as a 0 or 1
 * presence int, followed by its value when present, and createFromParcel reads the four fields
 * back in the same order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * Only currentRank defaults to null and the others default to 0, but any field may still hold null
 * and uses the same flag scheme.
 */
data class Next(
    val currentRank: Int? = null,
    val need: Int? = 0,
    val nextRank: Int? = 0,
    val progressRate: Int? = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        currentRank?.let{
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }

        need?.let{
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }

        nextRank?.let{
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
    }

    companion object{
        @JvmField val CREATOR = object : Parcelable.Creator<Next>{

            override fun createFromParcel(parcel: Parcel): Next {
                // Example: currentRank=null, need=3 writes 0, 1, 3; reading the 0 yields null, so
                // the next flag belongs to need.
                return Next(
                    currentRank = if (parcel.readInt() != 0) parcel.readInt() else null,
                    need = if (parcel.readInt() != 0) parcel.readInt() else null,
                    nextRank = if (parcel.readInt() != 0) parcel.readInt() else null,
                    progressRate = if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<Next?> {
                return arrayOfNulls(size)
            }
        }
    }

}
