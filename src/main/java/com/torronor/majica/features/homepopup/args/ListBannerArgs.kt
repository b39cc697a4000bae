/*
 * Parcels a banner carousel as a count, then each BannerArgs record in order, then the display
 * interval, slide time and title. The trailing fields come after the last banner, so every banner
 * must be fully read before them.
 */
package com.torronor.majica.features.homepopup.args

import android.os.Parcel
import android.os.Parcelable

data class ListBannerArgs(
    val banners: List<BannerArgs>,
    val onceInHours: Int,
    val slideTimeInMSeconds: Int,
    val title: String,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ListBannerArgs> {
        override fun createFromParcel(parcel: Parcel): ListBannerArgs {
            val size = parcel.readInt()
            val list = ArrayList<BannerArgs>(size)
            repeat(size) {
                list.add(BannerArgs.CREATOR.createFromParcel(parcel))
            }
            // The arguments are positional. For two banners the parcel holds 2, two banner
            // records, onceInHours, slideTimeInMSeconds, then title, which throws if null.
            return ListBannerArgs(
                list,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ListBannerArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(banners.size)
        for (banner in banners) {
            banner.writeToParcel(out, flags)
        }
        with(out) {
            writeInt(onceInHours)
            writeInt(slideTimeInMSeconds)
            writeString(title)
        }
    }
}
