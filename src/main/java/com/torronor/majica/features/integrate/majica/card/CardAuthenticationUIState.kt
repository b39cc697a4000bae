/*
 * Carries a loading flag, the current validation errors and the entered cardNo and cardPin, and
 * writes them to a Parcel by hand. writeToParcel and CREATOR must use the same field order: the
 * flag, the error count, each error's enum name, then cardNo and cardPin, either of which may be
 * null.
 */
package com.torronor.majica.features.integrate.majica.card

import android.os.Parcel
import android.os.Parcelable

data class CardAuthenticationUIState(
    val isLoading: Boolean,
    val validationErrors: Set<AuthenticationValidateError>,
    val cardNo: String?,
    val cardPin: String?
) : Parcelable {

    override fun describeContents(): Int  = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(if (isLoading) 1 else 0)
            writeInt(validationErrors.size)
            // Errors are stored by name after their count, so the reader knows how many strings
            // follow; {EMPTY_CARD_NO, EMPTY_CARD_PIN} writes 2 and then the two names.
            validationErrors.forEach { writeString(it.name) }
            writeString(cardNo)
            writeString(cardPin)
        }
    }

    companion object {
        /**
         * The starting state already holds all four errors, so an untouched form begins with every
         * error set.
         */
        val Empty = CardAuthenticationUIState(
            isLoading = false,
            validationErrors = AuthenticationValidateError.values().toSet(),
            cardNo = null,
            cardPin = null,
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<CardAuthenticationUIState> {
            override fun createFromParcel(parcel: Parcel): CardAuthenticationUIState {
                return parcel.run {
                    CardAuthenticationUIState(
                        isLoading = readInt() != 0
                        , validationErrors = mutableSetOf<AuthenticationValidateError>().also { set ->
                            val size = readInt()
                            // valueOf throws IllegalArgumentException on a name that matches no
                            // constant, and !! throws on a null string, so renaming a constant
                            // changes which stored names can be read back.
                            repeat(size) { set.add(AuthenticationValidateError.valueOf(readString()!!)) }
                        }
                        , cardNo = readString()
                        , cardPin = readString()
                    )
                }
            }
            override fun newArray(size: Int): Array<CardAuthenticationUIState?> = arrayOfNulls(size)
        }
    }

    enum class AuthenticationValidateError {
        EMPTY_CARD_NO, INVALID_LENGTH_CARD_NO
        , EMPTY_CARD_PIN, INVALID_LENGTH_CARD_PIN
    }
}
