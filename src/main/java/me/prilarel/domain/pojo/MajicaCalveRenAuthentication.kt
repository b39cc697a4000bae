/*
 * Holds four optional strings of display text (title, description, warning, button label) and
 * makes them Parcelable. The writer and the CREATOR share one fixed field order, and
 * MajicaIntegrate nests this type in its own parcel.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class MajicaCalveRenAuthentication(
    val title: String? = null,
    val description: String? = null,
    val authWarning: String? = null,
    val button: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        // A null string is written as a null marker by Parcel and reads back as null, so no
        // presence flag is needed here.
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(authWarning)
        parcel.writeString(button)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MajicaCalveRenAuthentication> = object : Parcelable.Creator<MajicaCalveRenAuthentication> {
            override fun createFromParcel(source: Parcel): MajicaCalveRenAuthentication {
                return MajicaCalveRenAuthentication(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<MajicaCalveRenAuthentication?> {
                return arrayOfNulls(size)
            }
        }
    }
}
