/*
 * Carries a receipt URL, an optional notice and a screen name through a Parcel, writing the URL,
 * then the notice's marker and fields, then screenName.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class WebReceipt(val url: String? = null,
                      val notice: WebReceiptNotice? = null,
                      val screenName: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // The 1 or 0 marker tells createFromParcel whether the notice's strings come before
        // screenName.
        if (notice != null) {
            parcel.writeInt(1)
            notice.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(screenName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WebReceipt> {
        override fun createFromParcel(parcel: Parcel): WebReceipt {
            // Kotlin evaluates the arguments left to right, so the reads happen in the same order
            // as the writes.
            return WebReceipt(
                parcel.readString(),
                if (parcel.readInt() != 0) WebReceiptNotice.CREATOR.createFromParcel(parcel) else null,
                parcel.readString())
        }

        override fun newArray(size: Int): Array<WebReceipt?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebReceipt> = Creator()
    }
}
