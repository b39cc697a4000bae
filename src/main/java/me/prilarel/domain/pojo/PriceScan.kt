/*
 * Moves a description, an optional Intro and a notice image string through an Android Parcel,
 * writing and reading them in the same order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class PriceScan(
  val description: String? = null,
  val intro: Intro? = null,
  val noticeImage: String? = null) : Parcelable {
  constructor(source: Parcel) : this(
      source.readString(),
      source.readInt().let { flag ->
        if (flag != 0) Intro.CREATOR.createFromParcel(source) else null
      },
      source.readString()
  )

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(description)
      // A lone 0 marker stands for a null Intro; otherwise 1 is followed by Intro's own fields,
      // which Intro.CREATOR reads back in the constructor.
      if (intro != null) {
        writeInt(1)
        intro.writeToParcel(this, 0)
      } else {
        writeInt(0)
      }
      writeString(noticeImage)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PriceScan> = object : Parcelable.Creator<PriceScan> {
      override fun createFromParcel(source: Parcel): PriceScan = PriceScan(source)
      override fun newArray(size: Int): Array<PriceScan?> = arrayOfNulls(size)
    }
  }
}
