/*
 * Parcelable holder for a nullable limit amount, a message and a url. writeToParcel and
 * createFromParcel handle the three fields by position in the same order, so both must change
 * together.
 */
package com.torronor.majica.features.charge

import android.os.Parcel
import android.os.Parcelable

data class OverMoney(@JvmField val limitMoney: Int?, @JvmField val message: String?, @JvmField val url: String?) : Parcelable {
  public override fun describeContents(): Int {
    return 0
  }

  /**
   * The nullable Int needs a 0/1 flag, because writeInt has no null form. The strings go straight
   * to writeString, which accepts null.
   */
  public override fun writeToParcel(out: Parcel, flags: Int) {
    if (limitMoney == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(limitMoney)
    }
    out.writeString(message)
    out.writeString(url)
  }

  class OverMoneyCreator : Parcelable.Creator<OverMoney> {
    /**
     * A flag of 1 followed by 5000 gives limitMoney 5000. A flag of 0 gives null, and no further
     * int is read for it.
     */
    public override fun createFromParcel(parcel: Parcel): OverMoney {
      return OverMoney(
        limitMoney = if (parcel.readInt() == 0) null else parcel.readInt(),
        message = parcel.readString(),
        url = parcel.readString(),
      )
    }

    public override fun newArray(size: Int): Array<OverMoney?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OverMoney> = OverMoneyCreator()
  }
}
