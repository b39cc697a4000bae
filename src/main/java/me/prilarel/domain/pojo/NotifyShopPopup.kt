/*
 * Holds nullable text, image and path strings and implements Parcelable by writing and reading
 * them as three strings in sequence.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class NotifyShopPopup(val text: String? = null, val image: String? = null, val path: String? = null) : Parcelable {

    /**
     * The read order must match writeToParcel: text, image, path. A string written as null is read
     * back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(image)
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotifyShopPopup> {
        override fun createFromParcel(parcel: Parcel): NotifyShopPopup {
            return NotifyShopPopup(parcel)
        }

        override fun newArray(size: Int): Array<NotifyShopPopup?> {
            return arrayOfNulls(size)
        }
    }
}
