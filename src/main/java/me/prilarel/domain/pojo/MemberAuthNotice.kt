/*
 * Parcelable notice with a nullable title and description, written as two strings.
 * MemberAuthScreen embeds one behind a presence flag.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class MemberAuthNotice @JvmOverloads constructor(
    val title: String? = null,
    val description: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MemberAuthNotice> {
            override fun newArray(size: Int) = arrayOfNulls<MemberAuthNotice>(size)

            override fun createFromParcel(parcel: Parcel) = MemberAuthNotice(parcel)
        }
    }

    /**
     * Reads title before description, matching the write order.
     */
    private constructor(parcel: Parcel) : this(
        title = parcel.readString(),
        description = parcel.readString()
    )
}
