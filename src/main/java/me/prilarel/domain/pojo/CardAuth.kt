/*
 * Holds registration state, an access token, text fields and optional message, member and note
 * objects, and flattens them into an Android Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must handle the eight fields in the same order. Booleans travel as
 * ints, and each nullable child is preceded by a 1/0 presence flag.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class CardAuth (
    val registered: Boolean = false,
    val accessToken: String = "",
    val authentication: Boolean = false,
    val directMailFlgDefault: String = "",
    val registrationMessage: RegistrationMessage? = null,
    val member: Member? = null,
    val ruleText: String = "",
    val note: Note? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as 1 for true and 0 for false; createFromParcel treats any nonzero
        // int as true.
        parcel.writeInt(if (registered) 1 else 0)
        parcel.writeString(accessToken)
        parcel.writeInt(if (authentication) 1 else 0)
        parcel.writeString(directMailFlgDefault)
        // Nullable parcelables are preceded by a presence flag
        if (registrationMessage != null) {
            parcel.writeInt(1)
            // The child writes its own fields straight after the flag, so the reader must take the
            // flag first and only then pass the parcel to that child's creator.
            registrationMessage.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (member != null) {
            parcel.writeInt(1)
            member.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // ruleText sits between member and note; moving this write without moving its matching
        // read shifts every later value.
        parcel.writeString(ruleText)
        if (note != null) {
            parcel.writeInt(1)
            note.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returning 0 declares that the flattened form holds no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardAuth> {

        override fun createFromParcel(parcel: Parcel): CardAuth {
            // Reads follow the write order exactly; each readString()!! throws
            // NullPointerException on a null string, which this writer never produces for these
            // non-null fields.
            return CardAuth(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                if (parcel.readInt() != 0) RegistrationMessage.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Member.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcelableCreator<Note>().createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<CardAuth?> {
            return arrayOfNulls(size)
        }
    }
}
