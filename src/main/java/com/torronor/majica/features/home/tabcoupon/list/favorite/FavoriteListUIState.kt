/*
 * Holds the favorite coupon list's loading flag and coupons, and writes them to and reads them
 * from a Parcel. writeToParcel and ParcelCreator.createFromParcel must keep the same order: a flag
 * int, then a count, then each coupon.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import android.os.Parcel
import android.os.Parcelable
import com.torronor.majica.features.home.tabcoupon.list.CouponUI

data class FavoriteListUIState(
	val isLoading: Boolean,
	val coupons: List<CouponUI>
) : Parcelable {
	
	companion object {
		val EMPTY = FavoriteListUIState(isLoading = false, coupons = emptyList())
		
		@JvmField
		val CREATOR: Parcelable.Creator<FavoriteListUIState> = ParcelCreator()
	}
	
	override fun writeToParcel(out: Parcel, flags: Int) {
		// The flag goes out as 1 or 0, and reading treats any nonzero int as true.
		out.writeInt(if (this.isLoading) 1 else 0)
		
		// The count comes first so that the reader knows how many coupons to read back.
		out.writeInt(this.coupons.size)
		for (t in this.coupons) {
			out.writeParcelable(t, flags)
		}
	}
	
	override fun describeContents(): Int {
		return 0
	}
	
	class ParcelCreator :
		android.os.Parcelable.Creator<FavoriteListUIState> {
		@Suppress("UNCHECKED_CAST")
		override fun createFromParcel(parcel: Parcel): FavoriteListUIState {
			return FavoriteListUIState(
				isLoading = parcel.readInt() != 0,
				coupons = parcel.readInt().let { size ->
					(0 until size)
						.mapTo(ArrayList<CouponUI?>(size)) {
							
							parcel.readParcelable<CouponUI>(
								FavoriteListUIState::class.java.classLoader
							)
						}
				} as List<CouponUI>
			)
		}
		
		override fun newArray(size: Int): Array<FavoriteListUIState?> {
			return arrayOfNulls(size)
		}
	}
}
