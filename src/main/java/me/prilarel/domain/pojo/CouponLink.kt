/*
 * Parcels an image URL, a title and a URL as three strings, each of which may be null through
 * writeString.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class CouponLink(
    val imageUrl: String? = null,
    val title: String? = null,
    val url: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(imageUrl)
            writeString(title)
            writeString(url)
        }
    }

    class Creator : Parcelable.Creator<CouponLink> {
        override fun createFromParcel(parcel: Parcel): CouponLink {
            // Reads the strings back in the order writeToParcel wrote them: imageUrl, title, url.
            // Changing the order on either side would put values into the wrong fields.
            return CouponLink(parcel.readString(),parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<CouponLink?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CouponLink> = Creator()
    }
}
