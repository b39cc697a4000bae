/*
 * Carries an event name and an optional map of string keys to int values through a Parcel.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class AppsFlyerEvent(
	val eventName: String? = null,
	val eventParams: Map<String, Int>? = null
) : Parcelable {

	companion object CREATOR : Parcelable.Creator<AppsFlyerEvent> {
		override fun createFromParcel(parcel: Parcel): AppsFlyerEvent {
			return AppsFlyerEvent(
				parcel.readString(),
				if (parcel.readInt() != 0) {
					// A LinkedHashMap keeps entries in the order they were written. For {"a"=3}
					// the parcel holds the name, then 1, 1, "a", 3.
					LinkedHashMap<String, Int>().apply {
						repeat(parcel.readInt()) {
							// Keys are written from non-null map keys, so the non-null assertion
							// holds for data produced by writeToParcel.
							put(parcel.readString()!!, parcel.readInt())
						}
					}
				} else {
					null
				}
			)
		}

		override fun newArray(size: Int): Array<AppsFlyerEvent?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(eventName)
		eventParams.let {
			if (it !== null) {
				parcel.writeInt(1)
				parcel.writeInt(it.size)
				it.entries.forEach { entries ->
					parcel.writeString(entries.key)
					parcel.writeInt(entries.value)
				}
			} else {
				parcel.writeInt(0)
			}
		}
	}
}
