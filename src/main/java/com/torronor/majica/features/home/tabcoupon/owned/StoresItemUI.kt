/*
 * Carries one store's display fields and its coupons through a Parcel so the whole group can be
 * passed between Android components. writeToParcel and createFromParcel must handle the fields in
 * the same order. The reader expects an int flag before each nullable Boolean or Int, with 0
 * meaning null and any other flag followed by the value. Strings go straight through writeString
 * and readString.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import android.os.Parcel
import android.os.Parcelable
import app.util.MiscHelpers
import app.util.TextHelpers
import com.torronor.majica.features.home.tabcoupon.list.CouponUI

data class StoresItemUI(
  val useLocalImage: Boolean?,
  val serialStoreId: Int?,
  val businessCategory: Int?,
  val iconPathH: String?,
  val name: String?,
  val isAllCancel: Boolean?,
  val shortName: String?,
  val items: List<CouponUI>,
  ) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (useLocalImage == null) parcel.writeInt(0)
    else TextHelpers.writeIntAndBoolean(parcel, 1, useLocalImage)

    if (serialStoreId == null) parcel.writeInt(0)
    else MiscHelpers.writeIntInteger(parcel, 1, serialStoreId)

    if (businessCategory == null) parcel.writeInt(0)
    else MiscHelpers.writeIntInteger(parcel, 1, businessCategory)

    parcel.writeString(iconPathH)
    parcel.writeString(name)

    if (isAllCancel == null) parcel.writeInt(0)
    else TextHelpers.writeIntAndBoolean(parcel, 1, isAllCancel)

    parcel.writeString(shortName)
    // createFromParcel reads an int count before the coupons, so the helper must write the size
    // before the loop writes each CouponUI.
    MiscHelpers.iteratorAfterWritingSize(items,parcel).forEach { parcel.writeParcelable(it, flags) }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<StoresItemUI> {
    /**
     * The suppression covers the cast of the List<CouponUI?> built below to List<CouponUI> when
     * constructing the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): StoresItemUI {
      // A 0 flag gives null; otherwise the next int decides the value. For example, the ints 1, 0
      // decode to false.
      val useLocalImage = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
      val serialStoreId = if (parcel.readInt() == 0) null else parcel.readInt()
      val businessCategory = if (parcel.readInt() == 0) null else parcel.readInt()
      val iconPathH = parcel.readString()
      val name = parcel.readString()
      val isAllCancel = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
      val shortName = parcel.readString()
      // Item count followed by each item written with writeParcelable
      val size = parcel.readInt()
      val items = ArrayList<CouponUI?>(size)
      repeat(size) {
        // The class loader of StoresItemUI is used to resolve the CouponUI class being read.
        items.add(parcel.readParcelable<CouponUI>(StoresItemUI::class.java.classLoader))
      }
      return StoresItemUI(
        useLocalImage,
        serialStoreId,
        businessCategory,
        iconPathH,
        name,
        isAllCancel,
        shortName,
        items as List<CouponUI>
      )
    }

    override fun newArray(size: Int): Array<StoresItemUI?> {
      return arrayOfNulls(size)
    }
  }


}
