/*
 * Carries a title, a description and an optional list of LinkArg as a Parcelable. writeToParcel
 * and the Parcel constructor must keep one field order, because the parcel holds no field names.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class NoteDetailArgs(
    val title: String,
    val description: String,
    val links: List<LinkArg>?
): Parcelable {
    /**
     * Both strings are non-null, so a parcel holding null at either position fails at the !!
     * check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<LinkArg>(size)
            for (i in 0 until size) {
                list.add(LinkArg.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        if (links == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(links.size)
            for (link in links) {
                link.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoteDetailArgs> {
        override fun createFromParcel(parcel: Parcel): NoteDetailArgs {
            return NoteDetailArgs(parcel)
        }

        override fun newArray(size: Int): Array<NoteDetailArgs?> {
            return arrayOfNulls(size)
        }
    }
}
