/*
 * Holds a notice title, a repeat interval in hours and a list of notice entries, and parcels them
 * for Android. Each nullable Int or list is written as a presence flag and then its value, and the
 * list also carries its size before its entries. Each entry is written by PaymentNoticeData's own
 * writer and read back by its Parcel constructor, in the same order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class PaymentNotice(
        val title: String? = null,
        val onceInHours: Int? = null,
        val data: List<PaymentNoticeData>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().let { if (it != 0) parcel.readInt() else null },
            parcel.readInt().let {
                if (it != 0) {
                    // presence flag is followed by the element count
                    val size = parcel.readInt()
                    // Sized to the count. An empty list writes flag 1 and size 0, so it reads back
                    // as an empty list, not null.
                    ArrayList<PaymentNoticeData>(size).apply {
                        repeat(size) {
                            add(PaymentNoticeData(parcel))
                        }
                    }
                } else null
            }
    )
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (onceInHours != null) {
            parcel.writeInt(1)
            parcel.writeInt(onceInHours)
        } else {
            parcel.writeInt(0)
        }
        if (data != null) {
            parcel.writeInt(1)
            // The size goes before the elements so that the reader knows how many
            // PaymentNoticeData entries to read.
            parcel.writeInt(data.size)
            data.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PaymentNotice> {
        override fun createFromParcel(parcel: Parcel) = PaymentNotice(parcel)

        override fun newArray(size: Int): Array<PaymentNotice?> = arrayOfNulls(size)
    }
}
