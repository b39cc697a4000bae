/*
 * Keeps the card-login screen state: a loading flag, the current validation errors, and the
 * entered card number and PIN, either of which may be null. The state round-trips through a
 * Parcel, so writeToParcel and createFromParcel must share one field order.
 */
package com.torronor.majica.features.auth.cardauth

import android.os.Parcel
import android.os.Parcelable

data class CardAuthUIState(
    val isLoading: Boolean,
    val validationErrors: Set<CardAuthValidationError>,
    val card: String?,
    val pinno: String?
) : Parcelable {

    enum class CardAuthValidationError {
        EMPTY_CARD_NUMBER,
        INVALID_LENGTH_CARD_NUMBER,
        EMPTY_PINNO,
        INVALID_LENGTH_PINNO
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isLoading) 1 else 0)
        // Errors are written as a count followed by each enum name, so {EMPTY_CARD_NUMBER,
        // EMPTY_PINNO} becomes 2, "EMPTY_CARD_NUMBER", "EMPTY_PINNO".
        parcel.writeInt(validationErrors.size)
        validationErrors.forEach { parcel.writeString(it.name) }
        parcel.writeString(card)
        parcel.writeString(pinno)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CardAuthUIState> {
        override fun createFromParcel(parcel: Parcel): CardAuthUIState {
            val isLoading = parcel.readInt() != 0
            val errorCount = parcel.readInt()
            // LinkedHashSet keeps the errors in the order they were written.
            val validationErrors = LinkedHashSet<CardAuthValidationError>(errorCount)
            repeat(errorCount) {
                // valueOf throws IllegalArgumentException for a name that is not in the enum.
                validationErrors.add(CardAuthValidationError.valueOf(parcel.readString()!!))
            }
            val card = parcel.readString()
            val pinno = parcel.readString()
            return CardAuthUIState(isLoading, validationErrors, card, pinno)
        }

        override fun newArray(size: Int): Array<CardAuthUIState?> = arrayOfNulls(size)

        /**
         * Starts with all four validation errors set, and with a null card and null PIN.
         */
        val EMPTY = CardAuthUIState(
            isLoading = false,
            validationErrors = CardAuthValidationError.values().toSet(),
            card = null,
            pinno = null
        )
    }
}
