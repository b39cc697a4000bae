/*
 * Pairs optional charge data with an optional home result and parcels both. writeToParcel writes
 * each value behind a presence int, and CREATOR reads those ints back in the same order.
 * chargeData must therefore stay first and majica second on both sides.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class MoneyChargeResponse(
        val chargeData: MoneyChargeData? = null,
        val majica: MajicaHomeResult? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable nested value is preceded by a marker: 1 when present, 0 when null
        if (chargeData != null) {
            parcel.writeInt(1)
            chargeData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (majica != null) {
            parcel.writeInt(1)
            majica.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoneyChargeResponse> {
        /**
         * A nonzero int means an object follows. For example, a parcel holding 0 and then 1 yields
         * a null chargeData and a majica read by its creator.
         */
        override fun createFromParcel(parcel: Parcel): MoneyChargeResponse {
            return MoneyChargeResponse(
                    if (parcel.readInt() != 0) parcelableCreator<MoneyChargeData>().createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) MajicaHomeResult.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<MoneyChargeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
