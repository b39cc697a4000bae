/*
 * Parcels a list of AgreementArgs as a count followed by each item's fields back to back. It
 * rebuilds the list by reading that count and decoding that many items in order.
 */
package com.torronor.majica.features.homepopup.args

import android.os.Parcel
import android.os.Parcelable

data class ListAgreementArgs(
    val agreement: List<AgreementArgs>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ListAgreementArgs> {
        override fun createFromParcel(parcel: Parcel): ListAgreementArgs {
            // The count pre-sizes the list, and an empty list round-trips as a lone 0.
            val size = parcel.readInt()
            val list = ArrayList<AgreementArgs>(size)
            repeat(size) {
                list.add(AgreementArgs.CREATOR.createFromParcel(parcel))
            }
            return ListAgreementArgs(list)
        }

        override fun newArray(size: Int): Array<ListAgreementArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(agreement.size)
        for (item in agreement) {
            item.writeToParcel(out, flags)
        }
    }
}
