/*
 * Holds the birth-date picker's loading flag, chosen date and validation errors. It writes them to
 * a Parcel as an int flag, then the date as a Serializable, then a count followed by each error's
 * name.
 */
package com.torronor.majica.features.home.talbelia.selectbirthdate

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

data class SelectBirthDateUiState(
    val isLoading: Boolean,
    val birthDate: LocalDate?,
    val validationErrors: Set<SelectBirthDateValidationError>
) : Parcelable {
    enum class SelectBirthDateValidationError {
        INVALID_BIRTHDATE
    }

    companion object {
        /**
         * With no date chosen yet, every validation error is present, so the form starts out
         * invalid.
         */
        val EMPTY = SelectBirthDateUiState(
            isLoading = false,
            birthDate = null,
            validationErrors = SelectBirthDateValidationError.values().toSet()
        )

        @JvmField
        val CREATOR =
            object : Parcelable.Creator<SelectBirthDateUiState> {
                override fun createFromParcel(parcel: Parcel): SelectBirthDateUiState {
                    val isLoading = parcel.readInt() != 0
                    // The cast to a nullable type accepts the null written when no date was set.
                    val birthDate = parcel.readSerializable() as LocalDate?
                    val size = parcel.readInt()
                    return SelectBirthDateUiState(
                        isLoading = isLoading,
                        birthDate = birthDate,
                        validationErrors = (0 until size).mapTo(mutableSetOf()) {
                            // valueOf throws if a read name matches no constant.
                            SelectBirthDateValidationError.valueOf(parcel.readString()!!)
                        }
                    )
                }

                override fun newArray(size: Int): Array<SelectBirthDateUiState?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeInt(if (isLoading) 1 else 0)
        dest.writeSerializable(birthDate)
        // The count comes first so the reader knows how many names follow; for {INVALID_BIRTHDATE}
        // this writes 1 and then "INVALID_BIRTHDATE".
        dest.writeInt(validationErrors.size)
        validationErrors.forEach { error ->
            dest.writeString(error.name)
        }
    }
}
