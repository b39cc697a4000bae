/*
 * Parcelable result of a member authentication check, made of an optional flag, a path or link,
 * and a nested MemberAuthScreen. Each nullable field that is not a string is prefixed by a 0/1
 * presence int, so the reader knows whether a value follows.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class MemberAuth @JvmOverloads constructor(
    val authentication: Boolean? = null,
    val pathOrLink: String? = null,
    val screen: MemberAuthScreen? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stores true as the ints 1,1, false as 1,0, and null as a single 0.
        if (authentication != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (authentication) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(pathOrLink)
        if (screen != null) {
            parcel.writeInt(1)
            // The screen writes its fields inline, so its layout must stay in step with
            // MemberAuthScreen's constructor.
            screen.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MemberAuth> {
            override fun newArray(size: Int) = arrayOfNulls<MemberAuth>(size)

            override fun createFromParcel(parcel: Parcel) = MemberAuth(parcel)
        }
    }

    /**
     * Reads in write order; a zero flag yields null and reads nothing further for that field.
     */
    private constructor(parcel: Parcel) : this(
        authentication = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        pathOrLink = parcel.readString(),
        screen = parcel.readInt().takeIf { it != 0 }?.let { MemberAuthScreen.CREATOR.createFromParcel(parcel) }
    )
}
