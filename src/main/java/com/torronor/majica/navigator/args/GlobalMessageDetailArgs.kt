/*
 * Carries one Int message id through a Parcel, written with writeInt and read back with readInt in
 * the creator.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class GlobalMessageDetailArgs(
	val messageId: Int,
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR = GlobalMessageDetailArgsCreator()
	}

	class GlobalMessageDetailArgsCreator : Parcelable.Creator<GlobalMessageDetailArgs> {
		override fun createFromParcel(parcel: Parcel) = GlobalMessageDetailArgs(
			messageId = parcel.readInt(),
		)
		override fun newArray(size: Int) = arrayOfNulls<GlobalMessageDetailArgs>(size)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Must stay writeInt to match the creator's readInt; a mismatched width would misread the
	 * parcel.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(messageId)
	}
}
