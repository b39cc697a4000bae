/*
 * Mirrors MajicaCalveRenConfirmDescription under its own type. writeToParcel flattens four
 * nullable strings into a Parcel, Creator.createFromParcel rebuilds them, and CREATOR is the entry
 * point the framework uses to read instances back.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class MajicaCalveRenConfirmFinish(
    val title: String? = null,
    val description: String? = null,
    val confirmButton: String? = null,
    val cancelButton: String? = null
) : Parcelable {

    /**
     * Write order must match the reads in createFromParcel: four nullable strings, the same layout
     * as MajicaCalveRenConfirmDescription.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(confirmButton)
        parcel.writeString(cancelButton)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MajicaCalveRenConfirmFinish> {
        /**
         * Named arguments tie each read to a field, but the parcel is still consumed by position.
         * Since all four values are strings, swapping two reads would silently swap their values
         * rather than fail.
         */
        override fun createFromParcel(parcel: Parcel): MajicaCalveRenConfirmFinish
                = MajicaCalveRenConfirmFinish(
            title = parcel.readString(),
            description = parcel.readString(),
            confirmButton = parcel.readString(),
            cancelButton = parcel.readString()
        )

        /**
         * Returns a typed array of i null slots for the framework to fill.
         */
        override fun newArray(i: Int): Array<MajicaCalveRenConfirmFinish?>
                = arrayOfNulls(i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MajicaCalveRenConfirmFinish> = Creator()
    }
}
