/*
 * Pairs an optional store with an optional notice and carries them across an Android Parcel,
 * writing an int flag before each one so that null survives the round trip.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class PaymentComplete(
        val store: PaymentStore? = null,
        val notice: PaymentNotice? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it != 0) PaymentStore.CREATOR.createFromParcel(parcel) else null },
            parcel.readInt().let { if (it != 0) PaymentNotice(parcel) else null }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Must match the constructor's order: store first, then notice.
        if (store != null) {
            parcel.writeInt(1)
            store.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (notice != null) {
            parcel.writeInt(1)
            notice.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PaymentComplete> {
        override fun createFromParcel(parcel: Parcel) = PaymentComplete(parcel)

        override fun newArray(size: Int): Array<PaymentComplete?> = arrayOfNulls(size)
    }
}
