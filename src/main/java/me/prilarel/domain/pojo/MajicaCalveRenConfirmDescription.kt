/*
 * Carries four nullable strings across Android Parcel boundaries: writeToParcel writes title,
 * description, confirmButton and cancelButton in that order. The nested Creator reads them back in
 * the same order to rebuild an equal instance, and CREATOR exposes that Creator to the framework.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class MajicaCalveRenConfirmDescription(
    val title: String? = null,
    val description: String? = null,
    val confirmButton: String? = null,
    val cancelButton: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(confirmButton)
        parcel.writeString(cancelButton)
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no special content flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MajicaCalveRenConfirmDescription> {
        override fun createFromParcel(parcel: Parcel): MajicaCalveRenConfirmDescription
            = MajicaCalveRenConfirmDescription(
            title = parcel.readString(),
            description = parcel.readString(),
            confirmButton = parcel.readString(),
            cancelButton = parcel.readString()
        )

        override fun newArray(i: Int): Array<MajicaCalveRenConfirmDescription?>
            = arrayOfNulls(i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MajicaCalveRenConfirmDescription> = Creator()
    }
}
