/*
 * Parcelable holder of three strings that writes and reads them in one fixed order, so a parcel
 * round trip rebuilds an equal value.
 */
package com.torronor.majica.features.security.sms

import android.os.Parcel
import android.os.Parcelable

data class LinkUI(
    val replaceKey: String,
    val caption: String,
    val url: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LinkUI> {
        /**
         * Reads the strings in the order writeToParcel wrote them; a null string in the parcel
         * throws on the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel) = LinkUI(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
        )

        override fun newArray(size: Int): Array<LinkUI?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(replaceKey)
        out.writeString(caption)
        out.writeString(url)
    }
}
