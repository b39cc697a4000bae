/*
 * Carries five optional strings and one integer amount between Android components as a Parcelable.
 * writeToParcel and CREATOR follow one fixed field order, so adding or moving a field means
 * editing both.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class EGiftNoteData(

    val explanation: String? = null,
    val majicaTitle: String? = null,
    val remainTitle: String? = null,
    val giftMoney: Int = 0,
    val cancelUrl: String? = null,
    val majicaCardno: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EGiftNoteData> = object : Parcelable.Creator<EGiftNoteData> {
            // The readString and readInt calls follow writeToParcel's order; reading the int at
            // any other position would misalign every field after it.
            override fun createFromParcel(parcel: Parcel) = EGiftNoteData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<EGiftNoteData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(explanation)
        parcel.writeString(majicaTitle)
        parcel.writeString(remainTitle)
        parcel.writeInt(giftMoney)
        parcel.writeString(cancelUrl)
        parcel.writeString(majicaCardno)
    }
}
