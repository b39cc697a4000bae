/*
 * Parcels two optional lists of nested category records plus a required list of selected strings.
 * Each optional list is written as a 0/1 flag, then its count, then each element through the
 * element's own writeToParcel, and the creator undoes this in the same order. Each nested type has
 * its own CREATOR, so the outer creator can rebuild the elements one by one.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class TelroNexArgs(
	val couponInfoCategories: List<CouponInfoCategoryArgs>?,
	val sortCategoryItems: List<SortCategoryItemArgs>?,
	val listSelected: List<String>,
) : Parcelable {
	/**
	 * Holds three nullable strings, written and read in title, code, name order.
	 */
	data class CouponInfoCategoryArgs(
		val title: String?,
		val code: String?,
		val name: String?,
	) : Parcelable {
		companion object {
			@JvmField
			val CREATOR = CouponInfoCategoryArgsCreator()
		}
		class CouponInfoCategoryArgsCreator : Parcelable.Creator<CouponInfoCategoryArgs> {
			override fun createFromParcel(parcel: Parcel) = CouponInfoCategoryArgs(
				title = parcel.readString(),
				code = parcel.readString(),
				name = parcel.readString()
			)
			override fun newArray(size: Int) = arrayOfNulls<CouponInfoCategoryArgs>(size)
		}
		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(title)
			parcel.writeString(code)
			parcel.writeString(name)
		}
	}
	/**
	 * Both strings are required; the creator's !! throws if either slot holds null.
	 */
	data class SortCategoryItemArgs(
		val title: String,
		val code: String,
	) : Parcelable {
		companion object {
			@JvmField
			val CREATOR = SortCategoryItemArgsCreator()
		}

		class SortCategoryItemArgsCreator : Parcelable.Creator<SortCategoryItemArgs> {
			override fun createFromParcel(parcel: Parcel) = SortCategoryItemArgs(
				parcel.readString()!!,
				code = parcel.readString()!!
			)
			override fun newArray(size: Int) = arrayOfNulls<SortCategoryItemArgs>(size)
		}
		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(title)
			parcel.writeString(code)
		}
	}
	companion object {
		@JvmField
		val CREATOR = TelroNexArgsCreator()
	}

	class TelroNexArgsCreator : Parcelable.Creator<TelroNexArgs> {
		override fun createFromParcel(parcel: Parcel) = TelroNexArgs(
			couponInfoCategories = if (parcel.readInt() == 0) null else {
				// element count followed by each element
				val size = parcel.readInt()
				// The capacity comes straight from the parcel; a negative count makes the
				// ArrayList constructor throw.
				ArrayList<CouponInfoCategoryArgs>(size).apply {
					repeat(size) { add(CouponInfoCategoryArgs.CREATOR.createFromParcel(parcel)) }
				}
			},
			sortCategoryItems = if (parcel.readInt() == 0) null else {
				val size = parcel.readInt()
				ArrayList<SortCategoryItemArgs>(size).apply {
					repeat(size) { add(SortCategoryItemArgs.CREATOR.createFromParcel(parcel)) }
				}
			},
			listSelected = parcel.createStringArrayList()!!
		)
		override fun newArray(size: Int) = arrayOfNulls<TelroNexArgs>(size)
	}
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * E.g. two categories, no sort items and one selected string write 1, 2, six strings, then 0,
	 * then the string list.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (couponInfoCategories == null) parcel.writeInt(0) else
			parcel.writeInt(1).run {
				parcel.writeInt(couponInfoCategories.size)
				couponInfoCategories.forEach { it.writeToParcel(parcel, flags) }
			}
		if (sortCategoryItems == null) parcel.writeInt(0) else
			parcel.writeInt(1).run {
				parcel.writeInt(sortCategoryItems.size)
				sortCategoryItems.forEach { it.writeToParcel(parcel, flags) }
			}
		parcel.writeStringList(listSelected)
	}
}
