/*
 * Holds three nullable strings and can cross a Parcel. writeToParcel writes them in declaration
 * order, and CREATOR reads them back in that same order to rebuild an equal instance.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class ImagePath(
        val blue: String? = null,
        val pink: String? = null,
        val red: String? = null
) : Parcelable {
    /**
     * Parcel data is positional, so the write order blue, pink, red must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(blue)
        writeString(pink)
        writeString(red)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImagePath> = object : Parcelable.Creator<ImagePath> {
            override fun createFromParcel(source: Parcel): ImagePath =
                    ImagePath(source.readString(), source.readString(), source.readString())
            override fun newArray(size: Int): Array<ImagePath?> = arrayOfNulls(size)
        }
    }
}
