/*
 * Holds ten optional texts and paths for a popup, such as button labels, app name, developer and
 * notes, and makes them parcelable. Every property is a String, so writing is a flat sequence of
 * ten writeString calls with no presence markers, and nulls round-trip through Parcel itself.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class CooperationPopup(
    val agreementButtonText: String? = null,
    val appIconPath: String? = null,
    val appName: String? = null,
    val cancelButtonText: String? = null,
    val cooperationTitle: String? = null,
    val descriptionText: String? = null,
    val developerName: String? = null,
    val notesDescriptionText: String? = null,
    val notesTitle: String? = null,
    val title: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order is the contract with createFromParcel, which passes ten positional reads to
        // the constructor in declaration order; adding a field in only one place would shift every
        // later value.
        parcel.writeString(agreementButtonText)
        parcel.writeString(appIconPath)
        parcel.writeString(appName)
        parcel.writeString(cancelButtonText)
        parcel.writeString(cooperationTitle)
        parcel.writeString(descriptionText)
        parcel.writeString(developerName)
        parcel.writeString(notesDescriptionText)
        parcel.writeString(notesTitle)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CooperationPopup> {
        override fun createFromParcel(parcel: Parcel): CooperationPopup {
            return CooperationPopup(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Used by Android to allocate arrays of this type, and all slots start as null.
         */
        override fun newArray(size: Int): Array<CooperationPopup?> {
            return arrayOfNulls(size)
        }
    }
}
