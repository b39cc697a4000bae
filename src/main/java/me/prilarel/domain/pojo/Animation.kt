/*
 * Holds optional delay and show times, both defaulting to 0, and parcels them.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class Animation(
    val delayTime: Int? = 0,
    val showTime: Int? = 0
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable Int writes a presence flag first: 300 writes 1 then 300, and null writes
        // only 0, so createFromParcel reads the flag before deciding whether to read a value.
        delayTime?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run { parcel.writeInt(0) }
        showTime?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run { parcel.writeInt(0) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Animation> {
            override fun createFromParcel(parcel: Parcel) = Animation(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
            override fun newArray(size: Int): Array<out Animation?> = arrayOfNulls(size)
        }
    }
}
