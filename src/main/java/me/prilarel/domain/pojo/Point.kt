/*
 * Holds a point balance, expiry details and an optional notice, written to the parcel in
 * declaration order. The balance defaults to 0 but may be null, so it carries a presence flag. The
 * notice is flagged and then written by NoticeHomeResult itself. The constructor reads the values
 * back in this same order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class Point(
    val balance: Int? = 0,
    val expireType: String? = null,
    val expireDate: String? = null,
    val notice: NoticeHomeResult? = null
): Parcelable {
  // Nullable values are preceded by a presence flag (1 = value follows, 0 = null)
  private constructor(parcel: Parcel) : this(
      if (parcel.readInt() != 0) parcel.readInt() else null,
      parcel.readString(),
      parcel.readString(),
      parcel.readInt().takeIf { it != 0 }?.let { NoticeHomeResult.CREATOR.createFromParcel(parcel) }) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Example: a balance of 250 writes 1 then 250; a null balance writes only 0, and the reader
    // returns null rather than the 0 default.
    balance?.let {
    parcel.writeInt(1)
    parcel.writeInt(it)
    } ?: parcel.writeInt(0)

    parcel.writeString(expireType)
    parcel.writeString(expireDate)

    notice?.let {
    parcel.writeInt(1)
    it.writeToParcel(parcel, 0)
    } ?: parcel.writeInt(0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Point> {
    override fun createFromParcel(parcel: Parcel): Point {
      return Point(parcel)
    }

    override fun newArray(size: Int): Array<Point?> {
      return arrayOfNulls(size)
    }
  }
}
