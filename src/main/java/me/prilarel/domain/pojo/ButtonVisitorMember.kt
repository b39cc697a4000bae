/*
 * Parcels description and then linkUrl by hand, and CREATOR reads the two strings back in that
 * order. Any change to the fields must touch writeToParcel and createFromParcel alike.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * A button of the visitor-to-member screen: its text and the URL it opens.
 */
data class ButtonVisitorMember(
    val description: String? = null,
    val linkUrl: String? = null
) : Parcelable {

    /**
     * Zero, because the fields are only strings and hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(linkUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonVisitorMember> = object : Parcelable.Creator<ButtonVisitorMember> {
            override fun createFromParcel(parcel: Parcel): ButtonVisitorMember = ButtonVisitorMember(
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<ButtonVisitorMember?> = arrayOfNulls(size)
        }
    }
}
