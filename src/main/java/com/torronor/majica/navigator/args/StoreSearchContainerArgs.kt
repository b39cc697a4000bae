package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

/** come: where the search was opened from (1 home, 2 coupons, 0 elsewhere); the change store screen reads it. */
class StoreSearchContainerArgs(val searchStoreArgs: SearchStoreArgs?, val pageIndex: Int = 0, val come: Int = 0) : Parcelable {
companion object CREATOR : Parcelable.Creator<StoreSearchContainerArgs> {
override fun createFromParcel(parcel: Parcel): StoreSearchContainerArgs {
return StoreSearchContainerArgs(parcel)
}

override fun newArray(size: Int): Array<StoreSearchContainerArgs?> {
return arrayOfNulls(size)
}
}

/**
 * Must mirror writeToParcel. A 0 flag means there are no search args. Otherwise the nested
 * SearchStoreArgs is read inline, before pageIndex and come.
 */
private constructor(parcel: Parcel) : this(
when (parcel.readInt()) {0 -> null else -> SearchStoreArgs.CREATOR.createFromParcel(parcel) },
parcel.readInt(),
parcel.readInt()) {
}

override fun writeToParcel(parcel: Parcel, flags: Int) {
// The presence flag lets a null searchStoreArgs round-trip as null.
when (searchStoreArgs) {null -> parcel.writeInt(0) else -> {parcel.writeInt(1); searchStoreArgs.writeToParcel(parcel, flags)}}
parcel.writeInt(pageIndex)
parcel.writeInt(come)
}

override fun describeContents(): Int {
return 0
}
}
