/*
 * Holds an optional integer payment id. writeToParcel puts it in a Parcel behind a presence flag,
 * and the private constructor reads back that same layout.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class Majitan @JvmOverloads constructor(
    val paymentId: Int? = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A non-null id writes 1 and then the value, so 5 becomes 1,5. A null id writes only 0,
        // which the reader treats as absent.
        if (paymentId != null) {
            parcel.writeInt(1)
        }
        parcel.writeInt(paymentId ?: 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Majitan> {
            override fun newArray(size: Int) = arrayOfNulls<Majitan>(size)

            override fun createFromParcel(parcel: Parcel) = Majitan(parcel)
        }
    }

    /**
     * A zero flag gives null without reading a second int.
     */
    private constructor(parcel: Parcel) : this(
        paymentId = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
    )
}
