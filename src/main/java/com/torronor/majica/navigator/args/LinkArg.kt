/*
 * Carries three non-null strings through a Parcel; each is read back with !!, so a null slot
 * throws.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class LinkArg(
	val replaceKey: String,
	val caption: String,
	val url: String
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR = LinkArgCreator()
	}
	class LinkArgCreator:Parcelable.Creator<LinkArg> {
		override fun createFromParcel(parcel: Parcel) = LinkArg(
			replaceKey = parcel.readString()!!,
			caption = parcel.readString()!!,
			url = parcel.readString()!!
		)
		override fun newArray(size: Int) = arrayOfNulls<LinkArg>(size)
	}
	override fun describeContents() = 0
	/**
	 * The order replaceKey, caption, url must match the creator's read order, or the fields
	 * silently swap places.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(replaceKey)
		dest.writeString(caption)
		dest.writeString(url)
	}
}
