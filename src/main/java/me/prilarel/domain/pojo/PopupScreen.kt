/*
 * Carries a popup's id and two optional flags through an Android Parcel; the Parcel constructor
 * must read fields in exactly the order writeToParcel writes them, so a new field goes at the same
 * position in both.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class PopupScreen(
    val id: String? = null,
    val popupMode: Boolean? = null,
    val closeButton: Boolean? = null) : Parcelable {
  // Each nullable Boolean is preceded by a presence flag.
  constructor(source: Parcel) : this(
      source.readString(),
      if (source.readInt() != 0) source.readInt() != 0 else null,
      if (source.readInt() != 0) source.readInt() != 0 else null
  )

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(id)
      // For example, popupMode = false writes 1 then 0 and reads back as false, while null writes
      // only 0, so the reader consumes one int instead of two.
      if (popupMode != null) {
        writeInt(1)
        writeInt(if (popupMode) 1 else 0)
      } else {
        writeInt(0)
      }
      if (closeButton != null) {
        writeInt(1)
        writeInt(if (closeButton) 1 else 0)
      } else {
        writeInt(0)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PopupScreen> = object : Parcelable.Creator<PopupScreen> {
      override fun createFromParcel(source: Parcel): PopupScreen = PopupScreen(source)
      override fun newArray(size: Int): Array<PopupScreen?> = arrayOfNulls(size)
    }
  }
}
