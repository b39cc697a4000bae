/*
 * Holds one home banner's optional display flag, type, URL and image URL. It writes them into an
 * Android Parcel and rebuilds them from it in the same field order. The Boolean is stored as ints,
 * because a Parcel has no nullable boolean slot.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class HomeBanner(
    val displayFlg: Boolean? = null,
    val type: String? = null,
    val url: String? = null,
    val imageUrl: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence marker first, then the value itself
        if (displayFlg != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (displayFlg) 1 else 0)
        } else {
            // For a null flag only the 0 marker is written, so the reader must not read a second
            // int here.
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        parcel.writeString(url)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeBanner> {
        override fun createFromParcel(parcel: Parcel): HomeBanner {
            // Reads mirror writeToParcel: ints 1,0 give false, 1,1 give true, a lone 0 gives null,
            // then three strings.
            return HomeBanner(
                displayFlg = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                type = parcel.readString(),
                url = parcel.readString(),
                imageUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HomeBanner?> {
            return arrayOfNulls(size)
        }
    }
}
