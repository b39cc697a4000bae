/*
 * Parcelable carrier of five nullable strings, used for the nested selections in ChargeInfoResult.
 * writeToParcel and createFromParcel handle the fields by position in the same order: label,
 * title, mImageUrl, sImageUrl, pathOrLink. Changing the order on only one side shifts values into
 * the wrong fields without any error.
 */
package com.torronor.majica.features.charge

import android.os.Parcel
import android.os.Parcelable

data class SelectionUi(
  @JvmField val label: String?,
  @JvmField val title: String?,
  @JvmField val mImageUrl: String?,
  @JvmField val sImageUrl: String?,
  @JvmField val pathOrLink: String?,
) : Parcelable {
  public override fun describeContents(): Int {
    return 0
  }

  /**
   * writeString accepts null, so no presence flags are needed here, unlike the nullable ints in
   * the other classes.
   */
  public override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(label)
    out.writeString(title)
    out.writeString(mImageUrl)
    out.writeString(sImageUrl)
    out.writeString(pathOrLink)
  }

  class SelectionUiCreator : Parcelable.Creator<SelectionUi> {
    /**
     * Must read the strings in exactly the order writeToParcel wrote them.
     */
    public override fun createFromParcel(parcel: Parcel): SelectionUi {
      return SelectionUi(
        label = parcel.readString(),
        title = parcel.readString(),
        mImageUrl = parcel.readString(),
        sImageUrl = parcel.readString(),
        pathOrLink = parcel.readString(),
      )
    }

    public override fun newArray(size: Int): Array<SelectionUi?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SelectionUi> = SelectionUiCreator()
  }
}
