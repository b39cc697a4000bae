/*
 * Carries one Long message id through a Parcel: writeToParcel writes it and the creator reads it
 * back with readLong, so both sides must keep the same 8-byte width.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class CydeLiaArgs(
	val messageId: Long,
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR = CydeLiaArgsCreator()
	}

	class CydeLiaArgsCreator : Parcelable.Creator<CydeLiaArgs> {
		override fun createFromParcel(parcel: Parcel) = CydeLiaArgs(
			messageId = parcel.readLong(),
		)
		override fun newArray(size: Int) = arrayOfNulls<CydeLiaArgs>(size)
	}
	override fun describeContents(): Int {
		return 0
	}
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeLong(messageId)
	}
}
