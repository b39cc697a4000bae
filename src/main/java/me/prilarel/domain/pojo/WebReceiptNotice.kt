/*
 * Holds an optional title, description and button text, and passes them through a Parcel as three
 * strings in that order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class WebReceiptNotice(val title: String? = null,
                            val description: String? = null,
                            val button: String? = null) : Parcelable {

    /**
     * No presence markers are written, because Parcel's string methods record a null string
     * themselves.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(button)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WebReceiptNotice> {
        override fun createFromParcel(parcel: Parcel): WebReceiptNotice {
            // Reads title, description and button in write order; reordering either side would
            // shuffle the fields.
            return WebReceiptNotice(
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<WebReceiptNotice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * CREATOR is the static field Android uses to rebuild this type from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WebReceiptNotice> = Creator()
    }
}
