/*
 * Carries a notice title and description through a Parcel as two nullable Strings, with no
 * presence flags since Parcel keeps a null String as null.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class MemberAuthNoticeArgs(
    val title: String? = null,
    val description: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberAuthNoticeArgs> = MemberAuthNoticeArgsCreator()
    }

    class MemberAuthNoticeArgsCreator :
        Parcelable.Creator<MemberAuthNoticeArgs> {
        /**
         * Arguments are evaluated in order, so the first read fills title and the second fills
         * description, as they were written.
         */
        override fun createFromParcel(source: Parcel): MemberAuthNoticeArgs {
            return MemberAuthNoticeArgs(
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<MemberAuthNoticeArgs?> {
            return arrayOfNulls(size)
        }
    }
}
