/*
 * Passes the address candidates and the formatted postal code to the address selection screen
 * through a Parcel. The list is written as a count followed by each element. createFromParcel
 * reads that count, calls AddressMemberInfoArgs.CREATOR that many times, and then reads the postal
 * code.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

/**
 * 住所選択画面の入力部品引数.
 */
data class SelectAddressMemberInfoArgs(
    val addresses: List<AddressMemberInfoArgs>,
    val formattedPostalCode: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectAddressMemberInfoArgs> = ParcelCreatorAfterWriteSize()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // 件数の後に各要素を書き込む
            writeInt(addresses.size)
            for (address in addresses) {
                // Each element writes itself, and the reader relies on
                // AddressMemberInfoArgs.CREATOR consuming exactly what this call writes.
                address.writeToParcel(this, flags)
            }
            writeString(formattedPostalCode)
        }
    }

    class ParcelCreatorAfterWriteSize : Parcelable.Creator<SelectAddressMemberInfoArgs> {
        override fun createFromParcel(src: Parcel): SelectAddressMemberInfoArgs {
            val size = src.readInt()
            val list = ArrayList<AddressMemberInfoArgs>(size)
            var i = 0
            // An empty list was written as the count 0, so the loop reads no elements.
            while (i != size) {
                list.add(AddressMemberInfoArgs.CREATOR.createFromParcel(src))
                i++
            }

            val introvertArgs = SelectAddressMemberInfoArgs(
                list,
                src.readString()!!
            )
            return introvertArgs
        }

        override fun newArray(size: Int): Array<SelectAddressMemberInfoArgs?> {
            return arrayOfNulls(size)
        }
    }
}
