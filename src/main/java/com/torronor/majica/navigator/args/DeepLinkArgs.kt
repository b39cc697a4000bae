/*
 * Parcels an optional store id and coupon id, both defaulting to null, in one fixed field order.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class DeepLinkArgs(
	val serialStoreId: Int? = null,
	val couponId: String? = null,
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR = DeepLinkArgsCreator()
	}

	class DeepLinkArgsCreator : Parcelable.Creator<DeepLinkArgs> {
		override fun createFromParcel(parcel: Parcel) = DeepLinkArgs(
			serialStoreId = if (parcel.readInt() == 0) null else
				parcel.readInt(),
			couponId = parcel.readString(),
		)
		override fun newArray(size: Int) = arrayOfNulls<DeepLinkArgs>(size)
	}
	override fun describeContents(): Int {
		return 0
	}
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// E.g. serialStoreId = 5 writes 1 then 5; null writes only 0, and createFromParcel reads
		// that flag first to decide whether an Int follows.
		if (serialStoreId == null) parcel.writeInt(0) else
			parcel.writeInt(1).run {
				parcel.writeInt(serialStoreId)
			}
		parcel.writeString(couponId)
	}
}
