/*
 * Carries gift card detail text, a gift amount, a cancel URL and a card number, and flattens them
 * into a Parcel as five strings and one int, then rebuilds them in the same order.
 */
package com.torronor.majica.features.home.gift

import android.os.Parcel
import android.os.Parcelable

// 기프트카드 상세 정보
data class EGiftNoteUiState (
    val explanation: String? = null,
    val majicaTitle: String? = null,
    val remainTitle: String? = null,
    val giftMoney: Int = 0,
    val cancelUrl: String? = null,
    val majicaCardno: String? = null
) : android.os.Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(explanation)
        parcel.writeString(majicaTitle)
        parcel.writeString(remainTitle)
        // giftMoney goes fourth, and createFromParcel reads string, string, string, int, string,
        // string, so moving a field on either side shifts every later field.
        parcel.writeInt(giftMoney)
        parcel.writeString(cancelUrl)
        parcel.writeString(majicaCardno)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EGiftNoteUiState> {
        override fun createFromParcel(parcel: Parcel): EGiftNoteUiState {
            return EGiftNoteUiState(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EGiftNoteUiState?> {
            return arrayOfNulls(size)
        }
    }
}
