/*
 * Holds the texts and icon path for an authorization popup, and moves them through a Parcel as
 * eleven nullable strings. writeToParcel writes the fields in declaration order.
 * CREATOR.createFromParcel reads them back by position in that same order, so the two lists must
 * stay in step.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class AppAuthInfo(
	val serviceIconPath: String? = null,
	val serviceName: String? = null,
	val serviceDeveloperName: String? = null,
	val popupTitle: String? = null,
	val popupCooperationTitle: String? = null,
	val popupDescriptionText: String? = null,
	val noteTitle: String? = null,
	val noteDescription: String? = null,
	val buttonAgreementCaption: String? = null,
	val buttonCancelCaption: String? = null,
	val buttonCancelAction: String? = null
) : Parcelable {
	companion object CREATOR : Parcelable.Creator<AppAuthInfo> {
		override fun createFromParcel(parcel: Parcel): AppAuthInfo {
			// Arguments are evaluated left to right, so each readString matches the writeString at
			// the same position in writeToParcel. Adding or reordering a field on one side only
			// shifts every later value into the wrong property.
			return AppAuthInfo(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<AppAuthInfo?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(serviceIconPath)
		parcel.writeString(serviceName)
		parcel.writeString(serviceDeveloperName)
		parcel.writeString(popupTitle)
		parcel.writeString(popupCooperationTitle)
		parcel.writeString(popupDescriptionText)
		parcel.writeString(noteTitle)
		parcel.writeString(noteDescription)
		parcel.writeString(buttonAgreementCaption)
		parcel.writeString(buttonCancelCaption)
		parcel.writeString(buttonCancelAction)
	}
}
