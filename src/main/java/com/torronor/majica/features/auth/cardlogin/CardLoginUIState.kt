/*
 * Holds the card login screen's state and parcels it by hand: a loading flag, the current
 * validation errors, the card and PIN text, and an optional note. writeToParcel writes these
 * fields in order. The loading flag is written as 1/0, then the error count and each error's enum
 * name, then card and pinno, then a 1/0 flag before the note. The Parcel constructor reads them
 * back in that same order.
 */
package com.torronor.majica.features.auth.cardlogin

import android.os.Parcel
import android.os.Parcelable

data class CardLoginUIState(
    val isLoading: Boolean,
    val validationErrors: Set<CardLoginValidationError>,
    val card: String?,
    val pinno: String?,
    val cardLoginNoteUI: CardLoginNoteUI?,
) : Parcelable {
    enum class CardLoginValidationError {
        EMPTY_CARD_NUMBER,
        INVALID_LENGTH_CARD_NUMBER,
        EMPTY_PINNO,
        INVALID_LENGTH_PINNO,
    }

    constructor(parcel: Parcel) : this(
        isLoading = parcel.readInt() != 0,
        validationErrors = mutableSetOf<CardLoginValidationError>().apply {
            // Errors travel as enum names, so valueOf throws if a name no longer matches a
            // constant.
            repeat(parcel.readInt()) {
                add(CardLoginValidationError.valueOf(parcel.readString()!!))
            }
        },
        card = parcel.readString(),
        pinno = parcel.readString(),
        cardLoginNoteUI = parcel.readInt().takeIf { it != 0 }?.let { CardLoginNoteUI(parcel) }
    )

    override fun describeContents(): Int  = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isLoading) 1 else 0)
        out.writeInt(validationErrors.size)
        validationErrors.forEach { out.writeString(it.name) }
        // card and pinno may be null, and writeString/readString carry that null through.
        out.writeString(card)
        out.writeString(pinno)
        cardLoginNoteUI?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<CardLoginUIState> {
        /**
         * The starting state sets all four validation errors, which matches card and pinno both
         * being null.
         */
        val INITIAL_STATE = CardLoginUIState(
            isLoading = false,
            validationErrors = CardLoginValidationError.values().toSet(),
            card = null,
            pinno = null,
            cardLoginNoteUI = null,
        )

        override fun createFromParcel(parcel: Parcel): CardLoginUIState = CardLoginUIState(parcel)
        override fun newArray(size: Int): Array<CardLoginUIState?> = arrayOfNulls(size)
    }
}
