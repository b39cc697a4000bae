/*
 * Carries four optional strings and two optional nested objects between Android components by
 * flattening them into a Parcel. writeToParcel writes the strings in declaration order, then each
 * nested object behind an int flag, and CREATOR.createFromParcel reads that same sequence back
 * into the constructor. Parcel values carry no field names, so both methods must change together.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class NordeVexInformation(
    val url: String? = null,
    val explain: String? = null,
    val card: String? = null,
    val accessToken: String? = null,
    val screen: NordeVexInformationScreen? = null,
    val note: NordeVexInformationNote? = null
) : Parcelable {
    /**
     * The order is url, explain, card, accessToken, the screen flag and body, then the note flag
     * and body. Dropping or reordering one write shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(explain)
        dest.writeString(card)
        dest.writeString(accessToken)
        if (screen != null) {
            dest.writeInt(1)
            screen.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (note != null) {
            dest.writeInt(1)
            note.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NordeVexInformation> =
            object : Parcelable.Creator<NordeVexInformation> {
                override fun createFromParcel(parcel: Parcel): NordeVexInformation {
                    // The arguments are positional, so each read lands in the slot matching its
                    // write. A flag of 0 yields null and reads no nested bytes.
                    return NordeVexInformation(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) NordeVexInformationScreen.CREATOR.createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) NordeVexInformationNote.CREATOR.createFromParcel(parcel) else null
                    )
                }

                override fun newArray(size: Int): Array<NordeVexInformation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
