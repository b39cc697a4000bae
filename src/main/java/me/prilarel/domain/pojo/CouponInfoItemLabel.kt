/*
 * Holds a coupon label's code, title and icon image URL and makes it Parcelable. writeToParcel
 * writes the three strings and CREATOR reads them back, so both must keep the same field order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class CouponInfoItemLabel(val code: String? = null,
                               val title: String? = null,
                               val iconImageUrl: String? = null) : Parcelable {

  override fun describeContents() = 0

  /**
   * Writes code, then title, then iconImageUrl; null values are allowed, and createFromParcel
   * reads them back as null.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(code)
    dest.writeString(title)
    dest.writeString(iconImageUrl)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<CouponInfoItemLabel> = object : Parcelable.Creator<CouponInfoItemLabel> {
      override fun createFromParcel(source: Parcel): CouponInfoItemLabel {
        // Arguments are read by position, so because all three fields are strings, a mismatched
        // order would swap values with no error.
        return CouponInfoItemLabel(
            source.readString(),
            source.readString(),
            source.readString())
      }

      override fun newArray(size: Int): Array<CouponInfoItemLabel?> {
        return arrayOfNulls(size)
      }
    }
  }
}
