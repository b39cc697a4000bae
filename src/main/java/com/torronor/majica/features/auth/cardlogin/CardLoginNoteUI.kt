/*
 * Holds a note's title, description and optional list of links, and makes them Parcelable by hand.
 * The outer writeToParcel writes the title and the description. It then writes a 1/0 presence flag
 * for links, then the link count, then each link's three strings. The Parcel constructor must read
 * in exactly that order, since a Parcel holds no field names. Links are written and read through
 * the nested type's own methods.
 */
package com.torronor.majica.features.auth.cardlogin

import android.os.Parcel
import android.os.Parcelable

data class CardLoginNoteUI(
    val title: String,
    val description: String,
    val links: List<LinkUI>?
) : Parcelable {
    data class LinkUI(
        val replaceKey: String,
        val caption: String,
        val url: String,
    ) : Parcelable {
        /**
         * The order replaceKey, caption, url must match writeToParcel below. Each `!!` holds for
         * parcels written by this class, because all three properties are non-null.
         */
        constructor(parcel: Parcel) : this(
            replaceKey = parcel.readString()!!,
            caption = parcel.readString()!!,
            url = parcel.readString()!!
        )
        override fun describeContents(): Int  = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(replaceKey)
            out.writeString(caption)
            out.writeString(url)
        }
        companion object CREATOR : Parcelable.Creator<LinkUI> {
            override fun createFromParcel(parcel: Parcel): LinkUI = LinkUI(parcel)
            override fun newArray(size: Int): Array<LinkUI?> = arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        description = parcel.readString()!!,
        // presence flag first, then the list size
        links = parcel.readInt().takeIf { it != 0 }?.let {
            // The size is read only when the flag is non-zero. For example, two links are written
            // as 1, 2 and then six strings. Null links are written as a single 0, which takeIf
            // turns into null, so no size is read.
            val size = parcel.readInt()
            MutableList(size) { LinkUI(parcel) }
        }
    )

    override fun describeContents(): Int  = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        // An empty list still writes the flag 1 and the size 0, so it reads back as an empty list,
        // not as null.
        links?.let { links ->
            out.writeInt(1)
            out.writeInt(links.size)
            links.forEach { it.writeToParcel(out, flags) }
        } ?: out.writeInt(0)
    }

    companion object CREATOR: Parcelable.Creator<CardLoginNoteUI> {
        override fun createFromParcel(parcel: Parcel): CardLoginNoteUI = CardLoginNoteUI(parcel)
        override fun newArray(size: Int): Array<CardLoginNoteUI?> = arrayOfNulls(size)
    }
}
