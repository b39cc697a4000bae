/*
 * Holds title, description, optional links, intro and note text as a Parcelable, with nested
 * LinkUI entries written inline. writeToParcel and NoteIntroDetailUICreator share one layout: two
 * strings, then a links marker with the count and each entry, then two more strings. Any change to
 * the field order must be made in both.
 */
package com.torronor.majica.features.home.linkinformation.membercontact

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class NoteIntroDetailUI(
    val title: String,
    val description: String,
    val links: List<LinkUI>?,
    val intro: String,
    val note: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoteIntroDetailUI> = NoteIntroDetailUICreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        // Presence flag, then the size and each link
        val list = links
        if (list == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(list.size)
            for (link in list) {
                link.writeToParcel(out, flags)
            }
        }
        // intro and note come after the links, so the reader must consume every link entry before
        // it can reach them.
        out.writeString(intro)
        out.writeString(note)
    }

    /**
     * LinkUI writes its three strings in declaration order. Its creator asserts each one with !!,
     * so a parcel holding a null string there throws on read.
     */
    data class LinkUI(
        val replaceKey: String,
        val caption: String,
        val url: String,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(replaceKey)
            out.writeString(caption)
            out.writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LinkUI> = LinkUICreator()
        }

        class LinkUICreator : Parcelable.Creator<LinkUI> {
            override fun createFromParcel(parcel: Parcel): LinkUI {
                return LinkUI(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LinkUI?> {
                return arrayOfNulls(size)
            }
        }
    }

    class NoteIntroDetailUICreator : Parcelable.Creator<NoteIntroDetailUI> {

        override fun newArray(size: Int): Array<NoteIntroDetailUI?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): NoteIntroDetailUI {
            val title = parcel.readString()!!
            val description = parcel.readString()!!
            val links: ArrayList<LinkUI>?
            if (parcel.readInt() == 0) {
                links = null
            } else {
                // For two links the parcel holds 1, then 2, then six link strings. The size read
                // here sets both the list capacity and the loop count.
                val size = parcel.readInt()
                links = ArrayList(size)
                var i = 0
                while (i != size) {
                    links.add(LinkUI.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            // intro and note are read inside the constructor call, after the links loop, which
            // matches the write order.
            return NoteIntroDetailUI(
                title = title,
                description = description,
                links = links,
                intro = parcel.readString()!!,
                note = parcel.readString()!!
            )
        }
    }
}
