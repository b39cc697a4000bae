/*
 * Parcelable screen content combining a title, a description, a list of MemberAuthLink entries and
 * a MemberAuthNotice. Nested values are written inline through their own writeToParcel after a 0/1
 * presence flag. The private constructor reads them back through each type's CREATOR in the same
 * order, and MemberAuth embeds this whole layout.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class MemberAuthScreen @JvmOverloads constructor(
    val title: String? = null,
    val description: String? = null,
    val link: List<MemberAuthLink>? = null,
    val notice: MemberAuthNotice? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        // A list of two links writes 1, then 2, then each link's three strings. A null list writes
        // only 0, while an empty list writes 1,0.
        if (link != null) {
            parcel.writeInt(1)
            parcel.writeInt(link.size)
            link.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        if (notice != null) {
            parcel.writeInt(1)
            notice.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MemberAuthScreen> {
            override fun newArray(size: Int) = arrayOfNulls<MemberAuthScreen>(size)

            override fun createFromParcel(parcel: Parcel) = MemberAuthScreen(parcel)
        }
    }

    private constructor(parcel: Parcel) : this(
        title = parcel.readString(),
        description = parcel.readString(),
        link = parcel.readInt().takeIf { it != 0 }?.let {
            val size = parcel.readInt()
            // A negative size from a malformed parcel makes the ArrayList constructor throw, and a
            // size of zero returns an empty list.
            ArrayList<MemberAuthLink>(size).apply {
                var count = size
                while (count != 0) {
                    add(MemberAuthLink.CREATOR.createFromParcel(parcel))
                    count--
                }
            }
        },
        notice = parcel.readInt().takeIf { it != 0 }?.let { MemberAuthNotice.CREATOR.createFromParcel(parcel) })
}
