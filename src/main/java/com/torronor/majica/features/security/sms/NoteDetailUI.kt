/*
 * Parcelable note made of a title, a description and an optional list of links. Each link is
 * written inline through its own writeToParcel and read back through LinkUI's creator, so the
 * layout in writeToParcel and createFromParcel must stay in step.
 */
package com.torronor.majica.features.security.sms

import android.os.Parcel
import android.os.Parcelable

data class NoteDetailUI(
    val title: String,
    val description: String,
    val links: List<LinkUI>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NoteDetailUI> {
        override fun createFromParcel(parcel: Parcel): NoteDetailUI {
            val title = parcel.readString()!!
            val description = parcel.readString()!!
            // Stays null when the flag is zero, so a null list comes back null rather than empty.
            var links: List<LinkUI>? = null

            // Presence flag, then element count, then each element without its own marker
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                links = ArrayList<LinkUI>(size).apply {
                    repeat(size) { add(LinkUI.CREATOR.createFromParcel(parcel)) }
                }
            }

            return NoteDetailUI(
                title, description, links
            )
        }

        override fun newArray(size: Int): Array<NoteDetailUI?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)

        // Example: two links write 1, then 2, then six strings; a null list writes only 0, with no
        // count.
        if (links != null) {
            out.writeInt(1)
            out.writeInt(links.size)
            for (link in links) link.writeToParcel(out, flags)
        } else
            out.writeInt(0)
    }
}
