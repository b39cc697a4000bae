/*
 * Moves six nullable strings through an Android Parcel. The constructor reads them in the same
 * positional order writeToParcel writes them, url first and storeId last. Parcel strings carry no
 * names, so swapping two lines in either method silently swaps those fields on the receiving side.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class PriceScanResult(
  val url: String? = null,
  val janCode: String? = null,
  val title: String? = null,
  val spec: String? = null,
  val description: String? = null,
  val storeId: String? = null) : Parcelable {
  constructor(source: Parcel) : this(
      source.readString(),
      source.readString(),
      source.readString(),
      source.readString(),
      source.readString(),
      source.readString()
  )

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(url)
      writeString(janCode)
      writeString(title)
      writeString(spec)
      writeString(description)
      writeString(storeId)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PriceScanResult> = object : Parcelable.Creator<PriceScanResult> {
      override fun createFromParcel(source: Parcel): PriceScanResult = PriceScanResult(source)
      override fun newArray(size: Int): Array<PriceScanResult?> = arrayOfNulls(size)
    }
  }
}
