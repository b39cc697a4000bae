/*
 * Wraps a nullable list of image URL strings and can cross a Parcel. The whole list is written and
 * read back as a single string-list entry.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class Intro(
        val imageUrl: List<String>? = null
        ) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(imageUrl)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Intro> = object : Parcelable.Creator<Intro> {
            // createStringArrayList returns null when a null list was written, so a null imageUrl
            // stays null after the round trip.
            override fun createFromParcel(source: Parcel): Intro = Intro(source.createStringArrayList())
            override fun newArray(size: Int): Array<Intro?> = arrayOfNulls(size)
        }
    }
}
