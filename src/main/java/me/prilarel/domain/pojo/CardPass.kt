/*
 * Carries nullable text, colour and image URL fields plus an optional integer, and lets Android
 * flatten them into a Parcel and rebuild them. The reader relies only on position, so
 * writeToParcel and createFromParcel must keep the same field sequence.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class CardPass(
    val currentDateTime: String? = null,
    val description: String? = null,
    val homeHorizontalImage2xUrl: String? = null,
    val homeHorizontalImageUrl: String? = null,
    val passFontColor: String? = null,
    val title: String? = null,
    val verticalImage2xUrl: String? = null,
    val verticalImageUrl: String? = null,
    val expansion: Int? = null,
    val horizontalImageUrl: String? = null,
    val horizontalImage2xUrl: String? = null,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CardPass> {
        override fun createFromParcel(parcel: Parcel): CardPass {
            // Arguments are positional: eight strings in field order, then expansion, then the two
            // horizontal URLs, exactly as writeToParcel lays them out.
            return CardPass(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CardPass?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentDateTime)
        parcel.writeString(description)
        parcel.writeString(homeHorizontalImage2xUrl)
        parcel.writeString(homeHorizontalImageUrl)
        parcel.writeString(passFontColor)
        parcel.writeString(title)
        parcel.writeString(verticalImage2xUrl)
        parcel.writeString(verticalImageUrl)
        // Presence marker followed by the value
        if (expansion != null) {
            // Example: expansion = 3 writes 1 then 3; null writes a lone 0, and the reader then
            // skips the second int read.
            parcel.writeInt(1)
            parcel.writeInt(expansion)
        } else {
            parcel.writeInt(0)
        }
        // The two horizontal URLs come after expansion, not with the other image fields, so moving
        // them means moving the matching reads too.
        parcel.writeString(horizontalImageUrl)
        parcel.writeString(horizontalImage2xUrl)
    }

    override fun describeContents(): Int {
        return 0
    }
}
