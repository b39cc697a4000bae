package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class NordeVexInformationNote(
    val title: String? = null,
    val description: String? = null
) : Parcelable {
    /**
     * NordeVexInformation writes this inline after its presence flag, so this layout is also
     * part of that parent's parcel format. Title must stay before description.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NordeVexInformationNote> =
            object : Parcelable.Creator<NordeVexInformationNote> {
                override fun createFromParcel(parcel: Parcel): NordeVexInformationNote {
                    return NordeVexInformationNote(
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<NordeVexInformationNote?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
