/*
 * Moves five optional fields (a member, a tracking event wrapper, two flags and a note) between
 * Android components by flattening them into a Parcel and rebuilding them. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, or each later value would be
 * read from the wrong position.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class NordeVexCompletion(
	val member: NordeVexCompletionMember? = null,
	val appFlyer: NordeVexCompletionAppFlyer? = null,
	val authentication: Boolean? = null,
	val isAuthTokenExpired: Boolean? = null,
	val note: NordeVexCompletionNote? = null
) : Parcelable {

	// Each nullable field is preceded by a presence flag (1 = present, 0 = null)
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Nested objects write their own fields after the flag, and their CREATORs read back that
		// same layout.
		if (member != null) {
			parcel.writeInt(1)
			member.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		if (appFlyer != null) {
			parcel.writeInt(1)
			appFlyer.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		// A Boolean takes up to two ints: true writes 1,1, false writes 1,0, and null writes only
		// 0.
		if (authentication != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (authentication) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		if (isAuthTokenExpired != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (isAuthTokenExpired) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		if (note != null) {
			parcel.writeInt(1)
			note.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<NordeVexCompletion> {
		override fun createFromParcel(parcel: Parcel): NordeVexCompletion {
			// Each readInt() check consumes the presence flag before the value, and any nonzero
			// flag counts as present.
			return NordeVexCompletion(
				if (parcel.readInt() != 0) NordeVexCompletionMember.CREATOR.createFromParcel(parcel) else null,
				if (parcel.readInt() != 0) NordeVexCompletionAppFlyer.CREATOR.createFromParcel(parcel) else null,
				if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
				if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
				if (parcel.readInt() != 0) NordeVexCompletionNote.CREATOR.createFromParcel(parcel) else null
			)
		}

		override fun newArray(size: Int): Array<NordeVexCompletion?> {
			return arrayOfNulls(size)
		}
	}
}
