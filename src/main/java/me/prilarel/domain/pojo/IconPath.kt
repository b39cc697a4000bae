/*
 * Holds three optional path strings and parcels them in the order blue, pink, red, and the Creator
 * reads them back in that same order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 *  ヘッダーのミニアイコンのPATH
 */
data class IconPath(
    var blue : String? = null,
    var pink : String? = null,
    var red : String? = null
) : Parcelable {

    // 保存する順番
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(blue)
        parcel.writeString(pink)
        parcel.writeString(red)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<IconPath> {

        // 復元 （保存と順番はあわしてください）
        override fun createFromParcel(parcel: Parcel): IconPath {
            // The arguments are read left to right. Because all three are strings, swapping two
            // parameters here would silently swap the paths rather than fail.
            return IconPath(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IconPath?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IconPath> = Creator()
    }

}
