/*
 * Describes a banner with an optional position index, image URL, target and analytics tag,
 * parceled with a presence flag before the index.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class BannerSimple(val index: Int? = null,
                        val imageUrl: String? = null,
                        val pathOrLink: String? = null,
                        val analyticsTag: String? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The block writes the flag before the outer writeInt runs, so index 5 yields 1 then 5,
        // while null yields a single 0; the reader's first readInt decides whether a second int
        // follows.
        writeInt(if (index != null) {
            writeInt(1)
            index
        } else 0)
        writeString(imageUrl)
        writeString(pathOrLink)
        writeString(analyticsTag)
    }

    companion object CREATOR : Parcelable.Creator<BannerSimple> {
        override fun createFromParcel(source: Parcel) = with(source) {
            BannerSimple(if (readInt() != 0) readInt() else null,
                    readString(),
                    readString(),
                    readString())
        }

        override fun newArray(size: Int) = arrayOfNulls<BannerSimple?>(size)
    }
}
