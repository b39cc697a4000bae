/*
 * Holds the text and two optional integer values for a confirmation step, and flattens them to and
 * from a Parcel. The Parcel constructor must read fields in the same sequence that writeToParcel
 * writes them, because a Parcel has no field names. The nullable Ints cannot be written directly,
 * so each one is encoded as a flag int, followed by the value only when it is present.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class UnikoIntegrateConfirm(
    val explanation: String? = null,
    val titleUniko1: String? = null,
    val valueUniko1: Int? = null,
    val titleUniko2: String? = null,
    val valueUniko2: Int? = null,
    val confirmButtonText: String? = null,
    val cancelButtonText: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(explanation)
        parcel.writeString(titleUniko1)
        // For example, valueUniko1 = 5 writes 1 then 5, while null writes a single 0 and the
        // reader skips the value read.
        valueUniko1?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(titleUniko2)
        valueUniko2?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(confirmButtonText)
        parcel.writeString(cancelButtonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnikoIntegrateConfirm> {
        override fun createFromParcel(parcel: Parcel): UnikoIntegrateConfirm {
            return UnikoIntegrateConfirm(parcel)
        }

        override fun newArray(size: Int): Array<UnikoIntegrateConfirm?> {
            return arrayOfNulls(size)
        }
    }
}
