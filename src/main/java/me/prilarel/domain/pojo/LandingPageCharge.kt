/*
 * Parcels the single pathOrLink string by hand. CREATOR rebuilds the object from that one read,
 * and a null link round-trips as null.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * The landing page of a charge: the path or link to open.
 */
data class LandingPageCharge(
    val pathOrLink: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pathOrLink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LandingPageCharge> = object : Parcelable.Creator<LandingPageCharge> {
            override fun createFromParcel(parcel: Parcel): LandingPageCharge = LandingPageCharge(
                parcel.readString()
            )

            // Used by the platform to create a typed array when it reads several of these; each
            // slot starts out null.
            override fun newArray(size: Int): Array<LandingPageCharge?> = arrayOfNulls(size)
        }
    }
}
