/*
 * Carries a member's auth token, auth type, login phone and login id across a Parcel.
 * writeToParcel writes the four nullable strings in declaration order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class MemberPersonalAuth(
        val authToken: String? = null,
        val authType: String? = null,
        val loginTel: String? = null,
        val loginId: String? = null
): Parcelable {
    /**
     * Reads must follow the write order in writeToParcel, or two field values would be silently
     * swapped.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authToken)
        parcel.writeString(authType)
        parcel.writeString(loginTel)
        parcel.writeString(loginId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberPersonalAuth> {
        override fun createFromParcel(parcel: Parcel): MemberPersonalAuth {
            return MemberPersonalAuth(parcel)
        }

        override fun newArray(size: Int): Array<MemberPersonalAuth?> {
            return arrayOfNulls(size)
        }
    }

}
