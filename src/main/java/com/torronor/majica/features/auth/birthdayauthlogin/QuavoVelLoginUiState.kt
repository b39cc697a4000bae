/*
 * Holds the birthdate-login screen state and lets Android save it into a Parcel and rebuild it.
 * writeToParcel and createFromParcel must use the same field order: birthdate as a Serializable
 * that may be null, the loading flag as int 1 or 0, then popInfoId.
 */
package com.torronor.majica.features.auth.birthdayauthlogin

import android.os.Parcel
import android.os.Parcelable

import java.time.LocalDate

data class QuavoVelLoginUiState(
	val birthdate: LocalDate?,
	val isLoading: Boolean,
	val popInfoId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(birthdate)
        parcel.writeInt(if (isLoading) 1 else 0)
        parcel.writeString(popInfoId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QuavoVelLoginUiState> {
        override fun createFromParcel(parcel: Parcel): QuavoVelLoginUiState {
            // Reads the fields in write order. popInfoId is non-null when written, so the !! holds
            // for parcels written by this class.
            return QuavoVelLoginUiState(
                parcel.readSerializable() as LocalDate?,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<QuavoVelLoginUiState?> = arrayOfNulls(size)

        val EMPTY = QuavoVelLoginUiState(null, false, "")
    }
}
