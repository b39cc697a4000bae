/*
 * Carries a required card number string through a Parcel.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class GiftArgs(
	val cardNo: String
) : Parcelable {
	companion object{
		@JvmField
		val CREATOR = GiftArgsCreator()
	}

	class GiftArgsCreator:Parcelable.Creator<GiftArgs> {
		override fun createFromParcel(parcel: Parcel) = GiftArgs(
			cardNo = parcel.readString()!!
		)
		override fun newArray(size: Int) = arrayOfNulls<GiftArgs>(size)
	}
	override fun describeContents(): Int {
		return 0
	}
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(cardNo)
	}
}
