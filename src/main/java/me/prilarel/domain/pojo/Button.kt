/*
 * Parcels a Button by hand, writing caption, description and url in that order. createFromParcel
 * reads them back by position, so both sides have to change together.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * A button of a note or use description: its caption, its text and the URL it opens.
 */
data class Button(
    val caption: String? = null,
    val description: String? = null,
    val url: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * A null caption, description or url is written as null and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(caption)
        parcel.writeString(description)
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Button> = object : Parcelable.Creator<Button> {
            // The constructor arguments are positional: the first read becomes caption, matching
            // the first write.
            override fun createFromParcel(parcel: Parcel): Button = Button(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Button?> = arrayOfNulls(size)
        }
    }
}
