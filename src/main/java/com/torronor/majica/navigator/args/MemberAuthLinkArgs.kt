/*
 * Carries one link entry as three nullable Strings that Parcel stores and restores directly, null
 * included.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class MemberAuthLinkArgs(
    val index: String? = null,
    val caption: String? = null,
    val pathOrLink: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(index)
        dest.writeString(caption)
        dest.writeString(pathOrLink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberAuthLinkArgs> = MemberAuthLinkArgsCreator()
    }

    class MemberAuthLinkArgsCreator :
        Parcelable.Creator<MemberAuthLinkArgs> {
        /**
         * The three readString calls run left to right as constructor arguments, matching the
         * index, caption, pathOrLink order used in writeToParcel; reordering either side swaps
         * field values.
         */
        override fun createFromParcel(source: Parcel): MemberAuthLinkArgs {
            return MemberAuthLinkArgs(
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<MemberAuthLinkArgs?> {
            return arrayOfNulls(size)
        }
    }
}
