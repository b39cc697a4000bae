/*
 * Wraps an optional OK-button caption as a Parcelable whose parcel holds only that one string,
 * which CREATOR reads back through the private constructor.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class PopupButton(
    val captionOk: String? = null
)  : Parcelable{
  private constructor(parcel: Parcel) : this(
      parcel.readString()) {
  }

  /**
   * writeString accepts null, and readString on the other side returns it as null.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(captionOk)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<PopupButton> {
    override fun createFromParcel(parcel: Parcel): PopupButton {
      return PopupButton(parcel)
    }

    override fun newArray(size: Int): Array<PopupButton?> {
      return arrayOfNulls(size)
    }
  }
}
