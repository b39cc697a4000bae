/*
 * Parcels two optional nested objects. Each one is preceded by an int flag that says whether it is
 * present.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Authentication(
	val faceId: FaceId? = null,
	val touchId: TouchId? = null
) : Parcelable {
	companion object CREATOR : Parcelable.Creator<Authentication> {
		override fun createFromParcel(parcel: Parcel): Authentication {
			// Reads go by position: faceId's flag and content must be consumed before touchId's,
			// matching the write order. A 0 flag means no content follows it.
			return Authentication(
				if (parcel.readInt() != 0) FaceId.CREATOR.createFromParcel(parcel) else null,
				if (parcel.readInt() != 0) parcelableCreator<TouchId>().createFromParcel(parcel) else null
			)
		}

		override fun newArray(size: Int): Array<Authentication?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		faceId.let {
			if (it !== null) {
				parcel.writeInt(1)
				it.writeToParcel(parcel, 0)
			} else
				parcel.writeInt(0)
		}
		touchId.let {
			if (it !== null) {
				parcel.writeInt(1)
				it.writeToParcel(parcel, 0)
			} else
				parcel.writeInt(0)
		}
	}
}
