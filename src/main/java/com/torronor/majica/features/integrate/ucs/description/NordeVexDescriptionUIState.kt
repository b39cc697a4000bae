/*
 * Keeps the description screen's loading flag and terms-agreement flag in a Parcelable value. Each
 * boolean is written as 1 or 0, and any nonzero int reads back as true.
 */
package com.torronor.majica.features.integrate.ucs.description

import android.os.Parcel
import android.os.Parcelable

data class NordeVexDescriptionUIState(
  val isLoading: Boolean,
  val isAgreedTerm: Boolean
): Parcelable {
  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<NordeVexDescriptionUIState> {
      override fun createFromParcel(parcel: Parcel): NordeVexDescriptionUIState {
        // Order matters: isLoading is the first int and isAgreedTerm the second, matching
        // writeToParcel.
        return NordeVexDescriptionUIState(
          parcel.readInt() != 0,
          parcel.readInt() != 0
        )
      }

      override fun newArray(size: Int): Array<NordeVexDescriptionUIState?> {
        return arrayOfNulls(size)
      }
    }

    val EMPTY = NordeVexDescriptionUIState(
      isLoading = false,
      isAgreedTerm = false
    )

  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(if (isLoading) 1 else 0)
    out.writeInt(if (isAgreedTerm) 1 else 0)
  }
}
