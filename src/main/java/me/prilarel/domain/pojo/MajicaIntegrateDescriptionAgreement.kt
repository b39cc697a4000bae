/*
 * Parcels one agreement entry: a require flag plus two nullable strings, written and read in the
 * order require, checkboxCaption, requireError. MajicaIntegrateDescription embeds these records
 * inline in its own parcel, so this layout affects how that parcel is read.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class MajicaIntegrateDescriptionAgreement(
    val require: Boolean = false,
    val checkboxCaption: String? = null,
    val requireError: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an int, 1 for true and 0 for false. On read, any non-zero int
        // becomes true.
        parcel.writeInt(if (require) 1 else 0)
        parcel.writeString(checkboxCaption)
        parcel.writeString(requireError)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MajicaIntegrateDescriptionAgreement> {
        override fun createFromParcel(parcel: Parcel): MajicaIntegrateDescriptionAgreement
                = MajicaIntegrateDescriptionAgreement(
                require = parcel.readInt() != 0,
                checkboxCaption = parcel.readString(),
                requireError = parcel.readString()
        )

        override fun newArray(i: Int): Array<MajicaIntegrateDescriptionAgreement?>
                = arrayOfNulls(i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MajicaIntegrateDescriptionAgreement> = Creator()
    }
}
