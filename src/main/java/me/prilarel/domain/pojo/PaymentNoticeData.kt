/*
 * Describes one notice entry and parcels it field by field. Nullable Ints and the Boolean are each
 * written as an int presence flag followed by the value. Strings go through writeString and
 * readString, which carry null themselves and need no flag.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class PaymentNoticeData(
        val id: Int? = null,
        val title: String? = null,
        val message: String? = null,
        val index: Int? = null,
        val invisibleCondition: Boolean? = null,
        val url: String? = null,
        val thumbnailUrl: String? = null,
        val analyticsTag: String? = null
) : Parcelable {
    /**
     * Reads all eight fields in the order writeToParcel writes them. Skipping one flag would shift
     * every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it != 0) parcel.readInt() else null },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it != 0) parcel.readInt() else null },
            parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeString(message)
        if (index != null) {
            parcel.writeInt(1)
            parcel.writeInt(index)
        } else {
            parcel.writeInt(0)
        }
        // The Boolean is stored as an int after its flag, and the reader maps any nonzero value to
        // true. For example, false writes 1, 0 and reads back as false, while null writes only 0
        // and reads back as null.
        if (invisibleCondition != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (invisibleCondition) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // These three strings come last in both the writer and the reader.
        parcel.writeString(url)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(analyticsTag)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PaymentNoticeData> {
        override fun createFromParcel(parcel: Parcel) = PaymentNoticeData(parcel)

        override fun newArray(size: Int): Array<PaymentNoticeData?> = arrayOfNulls(size)
    }
}
