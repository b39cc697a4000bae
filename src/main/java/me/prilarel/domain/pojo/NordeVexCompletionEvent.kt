/*
 * Parcels one optional event name as a single string. writeString and readString both carry null,
 * so this class needs no separate presence flag.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class NordeVexCompletionEvent(
	val eventName: String? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(eventName)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<NordeVexCompletionEvent> {
		override fun createFromParcel(parcel: Parcel): NordeVexCompletionEvent {
			return NordeVexCompletionEvent(parcel.readString())
		}

		override fun newArray(size: Int): Array<NordeVexCompletionEvent?> {
			return arrayOfNulls(size)
		}
	}
}
