/*
 * Holds an authentication outcome with optional member info and note, and makes it parcelable for
 * passing between Android components. Each of the three properties is written as a 0 or 1 presence
 * marker, followed by its value when present, and createFromParcel reads them back in that same
 * order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ConfirmPassResult(
    val authentication: Boolean? = null,
    val memberInfo: MemberInfo? = null,
    val note: Note? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (authentication != null) {
            parcel.writeInt(1)
            // The Boolean goes through writeInt as 1 for true and 0 for false, and it is read back
            // as true when nonzero.
            parcel.writeInt(if (authentication) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (memberInfo != null) {
            parcel.writeInt(1)
            memberInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (note != null) {
            parcel.writeInt(1)
            note.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfirmPassResult> {
        override fun createFromParcel(parcel: Parcel): ConfirmPassResult {
            return ConfirmPassResult(
                if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    MemberInfo.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    // Note is read through the creator that kotlinx.parcelize resolves for Note,
                    // but it is written by Note's own writeToParcel, so both must use one layout.
                    parcelableCreator<Note>().createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<ConfirmPassResult?> {
            return arrayOfNulls(size)
        }
    }
}
