/*
 * Bundles optional home information and a home popup into one Parcelable. Each is written as a 1/0
 * presence int, followed, only when present, by that object's own parcel data.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class HomeData(
    val homeInformation: HomeInformation?,
    val homePopup: HomePopup?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (homeInformation != null) {
            parcel.writeInt(1)
            // The nested fields go inline into the same parcel, so HomeInformation's CREATOR must
            // read exactly this sequence back.
            homeInformation.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (homePopup != null) {
            parcel.writeInt(1)
            homePopup.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeData> {
        override fun createFromParcel(parcel: Parcel): HomeData {
            // Arguments evaluate in order: marker, information, then popup marker; a 0 marker
            // yields null.
            return HomeData(
                parcel.readInt().takeIf { it != 0 }?.let { HomeInformation.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { HomePopup.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<HomeData?> {
            return arrayOfNulls(size)
        }
    }
}
