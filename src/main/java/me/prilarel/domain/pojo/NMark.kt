/*
 * Holds a label, a type and an optional integer value, and makes them Parcelable. The nullable
 * value is written as a presence flag followed by the int only when present, and createFromParcel
 * reads the flag first to decide whether to read the int.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class NMark(
    val label: String? = null,
    val type: String? = null,
    val value: Int? = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(type)
        value?.let {
            parcel.writeInt(1) // 1 means non-null

            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0) // 0 means null
        }
    }

    companion object{
        @JvmField val CREATOR = object : Parcelable.Creator<NMark>{

            override fun createFromParcel(parcel: Parcel): NMark {
                // For example, value 5 is written as 1 then 5, while null writes only 0, so the
                // reader returns null without consuming another int.
                return NMark(
                    label = parcel.readString(),
                    type = parcel.readString(),
                    value = if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<NMark?> {
                return arrayOfNulls(size)
            }

        }
    }

}
