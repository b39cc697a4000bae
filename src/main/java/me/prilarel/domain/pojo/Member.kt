/*
 * Parcelable pair of an auth token and a login id, both nullable strings written and read in
 * matching order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class Member @JvmOverloads constructor(
    val authToken: String? = null,
    val loginId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authToken)
        parcel.writeString(loginId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Member> {
            override fun newArray(size: Int) = arrayOfNulls<Member>(size)

            override fun createFromParcel(parcel: Parcel) = Member(parcel)
        }
    }

    /**
     * Fields are read in the order writeToParcel wrote them: authToken first, then loginId.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )
}
