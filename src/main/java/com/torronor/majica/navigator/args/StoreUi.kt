/*
 * Packs one store's display and selection data into a Parcelable so it can pass between screens;
 * the private Parcel constructor reads the fields back in exactly the order writeToParcel writes
 * them.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class StoreUi(val storeId: Int,
val businessGroupId: Int?,
val businessCategory: Int,
val name: String,
val iconPathM: String?,
val isUseImageLocal: Boolean,
val isItemLoadMore: Boolean,
val isSelected: Boolean) : Parcelable {
companion object CREATOR : Parcelable.Creator<StoreUi> {
override fun createFromParcel(parcel: Parcel): StoreUi {
return StoreUi(parcel)
}

override fun newArray(size: Int): Array<StoreUi?> {
return arrayOfNulls(size)
}
}

/**
 * The nullable businessGroupId is read as a presence int (0 for absent, 1 for present) and then
 * its value; each boolean comes back true for any nonzero int.
 */
private constructor(parcel: Parcel) : this(
parcel.readInt(),
when (parcel.readInt()) {0 -> null else -> parcel.readInt() },
parcel.readInt(),
parcel.readString()!!,
parcel.readString(),
parcel.readInt() != 0,
parcel.readInt() != 0,
parcel.readInt() != 0) {
}

override fun writeToParcel(parcel: Parcel, flags: Int) {
parcel.writeInt(storeId)
when (businessGroupId) {null -> parcel.writeInt(0) else -> {parcel.writeInt(1); parcel.writeInt(businessGroupId)}}
parcel.writeInt(businessCategory)
parcel.writeString(name)
parcel.writeString(iconPathM)
parcel.writeInt(if (isUseImageLocal) 1 else 0)
parcel.writeInt(if (isItemLoadMore) 1 else 0)
parcel.writeInt(if (isSelected) 1 else 0)
}

override fun describeContents(): Int {
return 0
}
}
