/*
 * Holds a coupon tab's nullable index, code and title, compares them field by field, and flattens
 * them into a Parcel and back; writeToParcel and CREATOR must handle the same fields in the same
 * order.
 */
package com.torronor.majica.features.home.tabcoupon

import android.os.Parcel
import android.os.Parcelable

class CouponTabUI(
    val index: Int?,
    val code: String?,
    val title: String?,
) : Parcelable {
	constructor() : this(null, null, null)
	
	override fun describeContents(): Int {
		return 0
	}
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CouponTabUI) return false
		
		if (index != other.index) return false
		if (code != other.code) return false
		if (title != other.title) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		// Null fields hash as 0 through Kotlin's nullable hashCode, so all-null instances hash
		// alike and compare equal.
		var result = index.hashCode()
		result = 31 * result + code.hashCode()
		result = 31 * result + title.hashCode()
		return result
	}
	
	override fun toString(): String = "CouponTabUI(index=$index, code=$code, title=$title)"
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A leading 0 marks a missing index; otherwise 1 is followed by the value
		if (index == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(index)
		}
		parcel.writeString(code)
		parcel.writeString(title)
	}
	
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CouponTabUI> = object : Parcelable.Creator<CouponTabUI> {
			override fun createFromParcel(parcel: Parcel): CouponTabUI {
				// The flag is read first and the index only when the flag is non-zero, mirroring
				// writeToParcel; code and title follow in write order.
				return CouponTabUI(
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					parcel.readString(),
				)
			}
			
			override fun newArray(size: Int): Array<CouponTabUI?> {
				return arrayOfNulls(size)
			}
		}
	}
}
