/*
 * Holds a service string, a path-or-link string and an optional Notes object as a Parcelable. The
 * strings are written directly, since writeString accepts null. Notes gets a 1/0 presence flag
 * before its own data, and createFromParcel reads that flag to decide whether to call
 * Notes.CREATOR.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class ExternalInformation(

    val service: String? = null,
    val pathOrLink: String? = null,
    val notes: Notes? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalInformation> =
            object : Parcelable.Creator<ExternalInformation> {
                override fun newArray(size: Int): Array<ExternalInformation?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel): ExternalInformation {
                    return ExternalInformation(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) {
                            Notes.CREATOR.createFromParcel(parcel)
                        } else {
                            null
                        }
                    )
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(service)
        parcel.writeString(pathOrLink)
        if (notes != null) {
            parcel.writeInt(1)
            // Notes writes its own fields after the flag, and its CREATOR must read the same
            // layout.
            notes.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

}
