/*
 * Holds the birthdate screen state and writes it to and reads it back from a Parcel: first the
 * birthdate as a Serializable that may be null, then the loading flag as int 1 or 0.
 */
package com.torronor.majica.features.auth.quavovel

import android.os.Parcel
import android.os.Parcelable

import java.time.LocalDate

data class QuavoVelUiState(
	val birthdate: LocalDate?,
	val isLoading: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(birthdate)
        parcel.writeInt(if (isLoading) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QuavoVelUiState> {
        override fun createFromParcel(parcel: Parcel): QuavoVelUiState {
            // Reads the fields back in the order writeToParcel used; reading them in a different
            // order would misread the data.
            val birthdate = parcel.readSerializable() as LocalDate?
            val isLoading = parcel.readInt() != 0
            return QuavoVelUiState(birthdate, isLoading)
        }

        override fun newArray(size: Int): Array<QuavoVelUiState?> = arrayOfNulls(size)
        
        val EMPTY = QuavoVelUiState(null, false)
    }
}
