/*
 * Passes tokens, card and PIN strings, a store id and an optional register flag through a Parcel.
 * writeToParcel writes four strings, then one int, then a null marker followed by the flag value
 * when present. createFromParcel reads back that same sequence.
 */
package com.torronor.majica.features.auth.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class QuavoVelLoginArgs(
    val authToken: String,
    val accessToken: String,
    val pinno: String,
    val cardno: String,
    val serialStoreId: Int,
    val isRegister: Boolean?,
) : Parcelable {

    /**
     * The shorter form is for callers with no store or register value: serialStoreId becomes -1
     * and isRegister becomes null, so the parcel ends with -1 and then a single 0 marker.
     */
    constructor(
        authToken: String,
        accessToken: String,
        pinno: String,
        cardno: String,
    ) : this(authToken, accessToken, pinno, cardno, -1, null)

    class QuavoVelLoginArgsCreator : Parcelable.Creator<QuavoVelLoginArgs> {
        override fun createFromParcel(parcel: Parcel): QuavoVelLoginArgs {
            // The order is authToken, accessToken, pinno, cardno, which differs from
            // QuavoVelArgs. Each creator follows its own writeToParcel.
            return QuavoVelLoginArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<QuavoVelLoginArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authToken)
        parcel.writeString(accessToken)
        parcel.writeString(pinno)
        parcel.writeString(cardno)
        parcel.writeInt(serialStoreId)
        // A null isRegister writes only the 0 marker, so the reader skips the value int. True
        // writes 1, 1 and false writes 1, 0.
        if (isRegister == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRegister) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuavoVelLoginArgs> = QuavoVelLoginArgsCreator()
    }
}
