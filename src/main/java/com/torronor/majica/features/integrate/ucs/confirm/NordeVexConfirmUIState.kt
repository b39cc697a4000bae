/*
 * Carries the confirm screen's loading flag, card number, note title and note description as an
 * immutable Parcelable value. writeToParcel stores the flag as an int and then the three strings.
 * CREATOR reads them back in that same order, so the two must change together.
 */
package com.torronor.majica.features.integrate.ucs.confirm

import android.os.Parcel
import android.os.Parcelable

data class NordeVexConfirmUIState(
  val isLoading: Boolean,
  val cardNo: String,
  val noteTitle: String,
  val noteDescription: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NordeVexConfirmUIState> {
            override fun createFromParcel(parcel: Parcel): NordeVexConfirmUIState {
                // Reads must mirror writeToParcel's order. The non-null assertions hold because
                // every string field is non-null when it is written.
                return NordeVexConfirmUIState(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            }

            override fun newArray(size: Int): Array<NordeVexConfirmUIState?> {
                return arrayOfNulls(size)
            }
        }

        val EMPTY = NordeVexConfirmUIState(
            isLoading = false,
            cardNo = "",
            noteTitle = "",
            noteDescription = ""
        )
    }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(if (isLoading) 1 else 0)
    out.writeString(cardNo)
    out.writeString(noteTitle)
    out.writeString(noteDescription)
  }
}
