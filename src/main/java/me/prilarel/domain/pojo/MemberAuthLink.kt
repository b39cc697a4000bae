/*
 * Parcelable link entry with an index, a caption and a path or link, stored as three nullable
 * strings. MemberAuthScreen writes and reads a list of these inline in its own parcel.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class MemberAuthLink @JvmOverloads constructor(
    val index: String? = null,
    val caption: String? = null,
    val pathOrLink: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(index)
        parcel.writeString(caption)
        parcel.writeString(pathOrLink)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MemberAuthLink> {
            override fun newArray(size: Int) = arrayOfNulls<MemberAuthLink>(size)

            override fun createFromParcel(parcel: Parcel) = MemberAuthLink(parcel)
        }
    }

    /**
     * The order index, caption, pathOrLink must match writeToParcel, because a Parcel carries no
     * field names.
     */
    private constructor(parcel: Parcel) : this(
        index = parcel.readString(),
        caption = parcel.readString(),
        pathOrLink = parcel.readString()
    )
}
