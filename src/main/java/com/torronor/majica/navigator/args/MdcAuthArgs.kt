/*
 * Carries four optional navigation values across a Parcel by writing them in a fixed order and
 * reading them back in that same order through the nested creator. The nullable Boolean and the
 * nested MdcScreenArgs each get a leading Int presence flag, while the two Strings rely on
 * Parcel's own null handling, so writeToParcel and createFromParcel must change together.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class MdcAuthArgs(
    val authentication: Boolean?,
    val pathOrLink: String?,
    val screen1: MdcScreenArgs?,
    val title: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is authentication, pathOrLink, screen1, title; authentication false writes 1 then 0,
     * while null writes a single 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (authentication == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (authentication) 1 else 0)
        }
        dest.writeString(pathOrLink)
        if (screen1 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested args are written inline without a class name, so the reader must call
            // MdcScreenArgs.CREATOR directly rather than a generic Parcelable read.
            screen1.writeToParcel(dest, flags)
        }
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MdcAuthArgs> = MdcAuthArgsCreator()
    }

    class MdcAuthArgsCreator : Parcelable.Creator<MdcAuthArgs> {
        override fun createFromParcel(source: Parcel): MdcAuthArgs {
            val bool: Boolean?
            val bool2: Boolean?
            val string: String?
            val mdcScreenArgs: MdcScreenArgs?
            val string2: String?
            if (source.readInt() == 0) {
                bool = null
            } else {
                bool = source.readInt() != 0
            }
            bool2 = bool
            string = source.readString()
            if (source.readInt() == 0) {
                mdcScreenArgs = null
            } else {
                mdcScreenArgs =
                    MdcScreenArgs.CREATOR.createFromParcel(source)
            }
            string2 = source.readString()
            return MdcAuthArgs(bool2, string, mdcScreenArgs, string2)
        }

        override fun newArray(size: Int): Array<MdcAuthArgs?> {
            return arrayOfNulls(size)
        }
    }
}
