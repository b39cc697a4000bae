/*
 * Transfers a list of addresses, a formatted postal code and an optional cardless flag through a
 * Parcel. The list goes first, as a count followed by each AddressUi in its own parcel form. The
 * string follows, then the flag behind a null marker.
 */
package com.torronor.majica.features.auth.navigator.args

import android.os.Parcel
import android.os.Parcelable
import com.torronor.majica.features.auth.AddressUi

data class SelectAddressArgs(
    val addresses: ArrayList<AddressUi>,
    val formattedPostalCode: String,
    val isCardLess: Boolean?,
) : Parcelable {

    class SelectAddressArgsCreator : Parcelable.Creator<SelectAddressArgs> {
        override fun createFromParcel(parcel: Parcel): SelectAddressArgs {
            // The count fixes how many AddressUi entries are read, so nothing after the list lines
            // up unless it matches what writeToParcel wrote. A count of 0 yields an empty list.
            val size = parcel.readInt()
            return SelectAddressArgs(
                ArrayList<AddressUi>(size).apply {
                    var i = 0
                    while (i != size) {
                        add(AddressUi.CREATOR.createFromParcel(parcel))
                        i++
                    }
                },
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<SelectAddressArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(addresses.size)
        for (addressUi in addresses) {
            addressUi.writeToParcel(parcel, flags)
        }
        parcel.writeString(formattedPostalCode)
        if (isCardLess == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCardLess) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectAddressArgs> = SelectAddressArgsCreator()
    }
}
