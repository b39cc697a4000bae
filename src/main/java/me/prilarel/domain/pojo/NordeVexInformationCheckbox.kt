/*
 * Holds three optional strings for one checkbox and copies them through a Parcel as three
 * consecutive strings. CREATOR reads them back in the same order. NordeVexInformationAgreement
 * embeds this layout with no header, so changing these fields changes that parent's format too.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class NordeVexInformationCheckbox(
    val require: String? = null,
    val checkboxCaption: String? = null,
    val requireError: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(require)
        dest.writeString(checkboxCaption)
        dest.writeString(requireError)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NordeVexInformationCheckbox> =
            object : Parcelable.Creator<NordeVexInformationCheckbox> {
                override fun createFromParcel(parcel: Parcel): NordeVexInformationCheckbox {
                    // The reads fill require, checkboxCaption and requireError by position, and a
                    // null string read back comes out as null.
                    return NordeVexInformationCheckbox(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<NordeVexInformationCheckbox?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
