/*
 * Flattens an agreement into a Parcel and rebuilds it. The agreement holds two optional checkboxes
 * and an error string. writeToParcel writes each checkbox behind a flag and then the string.
 * CREATOR reads them back in that same order and hands the checkbox bodies to
 * NordeVexInformationCheckbox.CREATOR.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class NordeVexInformationAgreement(
    val firstCheckbox: NordeVexInformationCheckbox? = null,
    val secondCheckbox: NordeVexInformationCheckbox? = null,
    val requireError: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Checkboxes use the same 1/0 presence flag as NordeVexInformation. Their fields
        // follow inline with no class name, so the reader must call
        // NordeVexInformationCheckbox.CREATOR directly.
        if (firstCheckbox != null) {
            dest.writeInt(1)
            firstCheckbox.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (secondCheckbox != null) {
            dest.writeInt(1)
            secondCheckbox.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // This string comes after both checkbox sections. Any present checkbox's three strings
        // must be fully read before this one.
        dest.writeString(requireError)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NordeVexInformationAgreement> =
            object : Parcelable.Creator<NordeVexInformationAgreement> {
                override fun createFromParcel(parcel: Parcel): NordeVexInformationAgreement {
                    return NordeVexInformationAgreement(
                        if (parcel.readInt() != 0) NordeVexInformationCheckbox.CREATOR.createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) NordeVexInformationCheckbox.CREATOR.createFromParcel(parcel) else null,
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<NordeVexInformationAgreement?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
