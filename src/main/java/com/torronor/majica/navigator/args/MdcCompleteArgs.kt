/*
 * Passes an optional MdcScreenArgs and a title through a Parcel. It marks the nested screen with a
 * 0 or 1 Int flag so the creator knows whether a nested record comes before the title string.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class MdcCompleteArgs(
    val screen: MdcScreenArgs?,
    val title: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (screen == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            screen.writeToParcel(dest, flags)
        }
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MdcCompleteArgs> = MdcCompleteArgsCreator()
    }

    class MdcCompleteArgsCreator : Parcelable.Creator<MdcCompleteArgs> {
        /**
         * Reads mirror writeToParcel: a flag of 0 gives a null screen and moves straight to the
         * title, while any other value reads a full MdcScreenArgs first.
         */
        override fun createFromParcel(source: Parcel): MdcCompleteArgs {
            val mdcScreenArgs: MdcScreenArgs?
            val string: String?
            mdcScreenArgs = if (source.readInt() == 0) {
                null
            } else {
                MdcScreenArgs.CREATOR.createFromParcel(source)
            }
            string = source.readString()
            return MdcCompleteArgs(mdcScreenArgs, string)
        }

        override fun newArray(size: Int): Array<MdcCompleteArgs?> {
            return arrayOfNulls(size)
        }
    }
}
