/*
 * Parcels the card's two image URLs by hand, imageUrl first and image2xUrl second. CREATOR reads
 * them back in the same order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * The card images of the home and maintenance information.
 */
data class Card(
    val imageUrl: String? = null,
    val image2xUrl: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(image2xUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Card> = object : Parcelable.Creator<Card> {
            // Two string reads, in write order; a null written for either URL comes back as null.
            override fun createFromParcel(parcel: Parcel): Card = Card(
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
        }
    }
}
