/*
 * Bundles a URL with an optional description and an optional card-authentication text block, and
 * parcels them. The URL goes in as a plain string. Each nested object gets a 1/0 presence flag
 * before its data, and CREATOR reads fields back in the same order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class MajicaIntegrate(
    val url: String? = null,
    val description: MajicaIntegrateDescription? = null,
    val cardAuthentication: MajicaCalveRenAuthentication? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        // writeString accepts null, so url needs no presence flag, unlike the two nested objects
        // that follow.
        parcel.writeString(url)
        if (description != null) {
            parcel.writeInt(1)
            description.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // When present, the MajicaCalveRenAuthentication writes its four strings inline right
        // after the flag.
        if (cardAuthentication != null) {
            parcel.writeInt(1)
            cardAuthentication.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MajicaIntegrate> = object : Parcelable.Creator<MajicaIntegrate> {
            override fun createFromParcel(source: Parcel): MajicaIntegrate {
                // Reading order is url, then the description flag and data, then the
                // authentication flag and data. Changing writeToParcel's order without changing
                // this corrupts every later field.
                return MajicaIntegrate(
                    source.readString(),
                    if (source.readInt() != 0) MajicaIntegrateDescription.CREATOR.createFromParcel(source) else null,
                    if (source.readInt() != 0) MajicaCalveRenAuthentication.CREATOR.createFromParcel(source) else null
                )
            }

            override fun newArray(size: Int): Array<MajicaIntegrate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
