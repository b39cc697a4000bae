/*
 * Pairs an SNS id with its status and stores both as plain ints in a Parcel, snsId first and
 * status second. ParcelCreator reads them in that same order, so swapping the order on either side
 * would swap the two values without any error.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

/**
 * SNS情報引数
 * @param snsId SNS ID
 * @param status ステータス
 */
data class SnsInfoArgs(
    val snsId: Int,
    val status: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SnsInfoArgs> = ParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(snsId)
        out.writeInt(status)
    }

    class ParcelCreator : Parcelable.Creator<SnsInfoArgs> {
        override fun createFromParcel(src: Parcel): SnsInfoArgs {
            val introverted = SnsInfoArgs(
                src.readInt(),
                src.readInt()
            )
            return introverted
        }

        override fun newArray(size: Int): Array<SnsInfoArgs?> {
            return arrayOfNulls(size)
        }
    }
}
