/*
 * Holds the completion screen's description and title and writes them to a Parcel by hand, so
 * writing and reading must keep the same field order.
 */
package com.torronor.majica.features.homepopup.update.complete

import android.os.Parcel
import android.os.Parcelable

data class FennelixStoreCompleteUiState(val description: String, val title: String)
 : Parcelable {
  override
  fun describeContents(): Int = 0

  override
  fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(this.description)
    out.writeString(this.title)
  }

  object UiStateCreator : Parcelable.Creator<FennelixStoreCompleteUiState> {
    override
    fun createFromParcel(parcel: Parcel): FennelixStoreCompleteUiState =
      FennelixStoreCompleteUiState(parcel.readString()!!, parcel.readString()!!)

    override
    fun newArray(size: Int): Array<FennelixStoreCompleteUiState?> =
      arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FennelixStoreCompleteUiState> = UiStateCreator

    val EMPTY = FennelixStoreCompleteUiState("", "")
  }
}
