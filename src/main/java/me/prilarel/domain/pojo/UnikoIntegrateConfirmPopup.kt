/*
 * Holds four optional strings for a confirmation popup and parcels them as four consecutive
 * strings. writeString accepts null and readString returns it, so no presence flags are needed,
 * unlike the Int and object fields in the other confirm classes.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class UnikoIntegrateConfirmPopup(
    val title: String? = null,
    val description: String? = null,
    val ConfirmButtonText: String? = null,
    val cancelButtonText: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The order here must stay title, description, ConfirmButtonText, cancelButtonText to match
     * the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(ConfirmButtonText)
        parcel.writeString(cancelButtonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnikoIntegrateConfirmPopup> {
        override fun createFromParcel(parcel: Parcel): UnikoIntegrateConfirmPopup {
            return UnikoIntegrateConfirmPopup(parcel)
        }

        override fun newArray(size: Int): Array<UnikoIntegrateConfirmPopup?> {
            return arrayOfNulls(size)
        }
    }
}
