/*
 * Holds an id, description and url string and writes them to an Android Parcel in that order;
 * createFromParcel reads three strings back in the same order, so reordering either side swaps the
 * fields.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class UnavailableScreenButton(
    val id: String? = null,
    val description: String? = null,
    val url: String? = null
) : Parcelable {
    /**
     * No file descriptors are held, so the content flags are 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(description)
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnavailableScreenButton> =
            object : Parcelable.Creator<UnavailableScreenButton> {
                override fun createFromParcel(parcel: Parcel) = UnavailableScreenButton(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<UnavailableScreenButton?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
