/*
 * Carries a nullable path and link across a Parcel. writeToParcel emits path then link, and
 * CREATOR reads them back in the same order, so the two sides must change together.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class ImageVisitorMember(
        val path: String? = null,
        val link: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(path)
        writeString(link)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageVisitorMember> = object : Parcelable.Creator<ImageVisitorMember> {
            // The first read fills path and the second fills link, mirroring writeToParcel.
            // Swapping them would silently exchange the values.
            override fun createFromParcel(source: Parcel): ImageVisitorMember =
                    ImageVisitorMember(source.readString(), source.readString())
            override fun newArray(size: Int): Array<ImageVisitorMember?> = arrayOfNulls(size)
        }
    }
}
