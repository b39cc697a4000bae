/*
 * Makes one optional event Parcelable by writing a presence int (1 or 0) and then, if present, the
 * event's own fields. CREATOR reads that int first to decide whether to rebuild the event or leave
 * it null.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class NordeVexCompletionAppFlyer(
	val event: NordeVexCompletionEvent? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (event != null) {
			parcel.writeInt(1)
			event.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<NordeVexCompletionAppFlyer> {
		override fun createFromParcel(parcel: Parcel): NordeVexCompletionAppFlyer {
			return NordeVexCompletionAppFlyer(
				if (parcel.readInt() != 0) NordeVexCompletionEvent.CREATOR.createFromParcel(parcel) else null
			)
		}

		override fun newArray(size: Int): Array<NordeVexCompletionAppFlyer?> {
			return arrayOfNulls(size)
		}
	}
}
