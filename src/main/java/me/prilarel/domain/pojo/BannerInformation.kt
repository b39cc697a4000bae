/*
 * Describes a banner's tag, title, target path or link and image URL, and parcels all four as
 * nullable strings.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class BannerInformation(val tag: String? = null,
                             val title: String? = null,
                             val pathOrLink: String? = null,
                             val imageUrl: String? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(tag)
        writeString(title)
        writeString(pathOrLink)
        writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<BannerInformation> {
        override fun createFromParcel(source: Parcel) = with(source) {
            // Strings are read in the exact order writeToParcel wrote them: tag, title,
            // pathOrLink, imageUrl; reordering either side silently swaps fields.
            BannerInformation(readString(), readString(), readString(), readString())
        }

        override fun newArray(size: Int) = arrayOfNulls<BannerInformation?>(size)
    }
}
