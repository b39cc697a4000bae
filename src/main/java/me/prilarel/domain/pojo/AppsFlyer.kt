/*
 * Carries a customer id and an optional event list through a Parcel, handing each event to its own
 * parcel methods.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class AppsFlyer(
	val customerId: String? = null,
	val events: List<AppsFlyerEvent>? = null
) : Parcelable {

	companion object CREATOR : Parcelable.Creator<AppsFlyer> {
		override fun createFromParcel(parcel: Parcel): AppsFlyer {
			return AppsFlyer(
				parcel.readString(),
				if (parcel.readInt() != 0) {
					mutableListOf<AppsFlyerEvent>().apply {
						repeat(parcel.readInt()) {
							add(AppsFlyerEvent.createFromParcel(parcel))
						}
					}
				} else {
					null
				}
			)
		}

		override fun newArray(size: Int): Array<AppsFlyer?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(customerId)
		events.let {
			// The layout is a presence flag, then the count, then each event. Two events write 1,
			// 2, event, event; an empty list writes 1, 0 and reads back as an empty list, not
			// null.
			if (it !== null) {
				parcel.writeInt(1)
				parcel.writeInt(it.size)
				it.forEach { event ->
					event.writeToParcel(parcel, 0)
				}
			} else {
				parcel.writeInt(0)
			}
		}
	}
}
