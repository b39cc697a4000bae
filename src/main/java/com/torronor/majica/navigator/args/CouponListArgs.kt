/*
 * Moves a nullable store id and tab string through a Parcel; writer and creator share one field
 * order, with a 0/1 presence flag before the id.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class CouponListArgs(
	val serialStoreId: Int?,
	val tab: String?,
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR = CouponListArgsCreator()
	}

	class CouponListArgsCreator : Parcelable.Creator<CouponListArgs> {
		override fun createFromParcel(parcel: Parcel) = CouponListArgs(
			serialStoreId = if (parcel.readInt() == 0) null else
				parcel.readInt(),
			tab = parcel.readString(),
		)
		override fun newArray(size: Int) = arrayOfNulls<CouponListArgs>(size)
	}
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A null id writes only the 0 flag, so no id slot follows it.
		if (serialStoreId == null) parcel.writeInt(0) else
			parcel.writeInt(1).run {
				parcel.writeInt(serialStoreId)
			}
		parcel.writeString(tab)
	}
}
