/*
 * Wraps a Uri for passing through a Parcel, storing it as a nested Parcelable. It is a plain
 * class, not a data class, so equals compares references.
 */
package com.torronor.majica.navigator.args

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class MaintenanceNotificationArgs(
	val uri: Uri,
) : Parcelable{
	class MaintenanceNotificationArgsCreator : Parcelable.Creator<MaintenanceNotificationArgs> {
		override fun createFromParcel(parcel: Parcel) : MaintenanceNotificationArgs {
			return MaintenanceNotificationArgs(
				uri = parcel.readParcelable(MaintenanceNotificationArgs::class.java.classLoader)!!
			)
		}

		override fun newArray(size: Int): Array<MaintenanceNotificationArgs?> {
			return arrayOfNulls(size)
		}
	}
	companion object{
		@JvmField
		val CREATOR = MaintenanceNotificationArgsCreator()
	}
	override fun describeContents(): Int {
		return 0
	}
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeParcelable(uri, flags)
	}
}
