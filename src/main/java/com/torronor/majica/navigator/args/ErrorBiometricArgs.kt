/*
 * Parcels an optional Int, token string and nested MdcAuthArgs; the Int and the nested object each
 * get a 0/1 presence flag before their value.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class ErrorBiometricArgs(
	val from: Int?,
	val authToken: String?,
	val mdcAuth: MdcAuthArgs?,
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR = ErrorBiometricArgsCreator()
	}

	class ErrorBiometricArgsCreator : Parcelable.Creator<ErrorBiometricArgs> {
		override fun createFromParcel(parcel: Parcel) = ErrorBiometricArgs(
			from = if (parcel.readInt() == 0) null else parcel.readInt(),
			authToken = parcel.readString(),
			mdcAuth = if (parcel.readInt() == 0) null else MdcAuthArgs.CREATOR.createFromParcel(parcel)
		)
		override fun newArray(size: Int) = arrayOfNulls<ErrorBiometricArgs>(size)
	}
	override fun describeContents() = 0
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (from == null) parcel.writeInt(0)
		else parcel.writeInt(1).run { parcel.writeInt(from) }
		parcel.writeString(authToken)
		// When present, the nested object writes its own fields inline, and the creator hands the
		// same parcel to MdcAuthArgs.CREATOR at this position.
		if (mdcAuth == null) parcel.writeInt(0) else
			parcel.writeInt(1).run { mdcAuth.writeToParcel(parcel, flags) }
	}
}
