/*
 * Parcels a single nullable Boolean flag that defaults to false, not null, when it is omitted.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class GoodValueHomeResult(
	val isNewFlg: Boolean? = false
): Parcelable {
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) parcel.readInt() != 0 else null
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Encodes three states in one or two ints: null is written as 0, true as 1 then 1, and
		// false as 1 then 0.
		if (isNewFlg != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (isNewFlg) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GoodValueHomeResult> {
		override fun createFromParcel(parcel: Parcel): GoodValueHomeResult {
			return GoodValueHomeResult(parcel)
		}

		override fun newArray(size: Int): Array<GoodValueHomeResult?> {
			return arrayOfNulls(size)
		}
	}
}
