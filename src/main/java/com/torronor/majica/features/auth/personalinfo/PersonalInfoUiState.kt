/*
 * Holds the personal-info form state: a loading flag, the set of validation errors currently
 * raised, and the nullable field values. It is parcelled by hand. writeToParcel writes the fields
 * in a fixed order, and PersonalInfoUiStateCreator reads them back in exactly that order, so any
 * field added, removed or reordered must change in both places together.
 */
package com.torronor.majica.features.auth.personalinfo

import android.os.Parcel
import android.os.Parcelable
import com.torronor.majica.domain2.model.Gender
import java.time.LocalDate

data class PersonalInfoUiState(
    val isLoading: Boolean,

    val validationErrors: Set<PersonalInfoValidationError>,

    val gender: Gender?,
    val birthdate: LocalDate?,
    val firstNameKanji: String?,
    val lastNameKanji: String?,
    val firstNameKatakana: String?,
    val lastNameKatakana: String?,
    val postcode: String?,
    val prefecture: String?,
    val city: String?,
    val address: String?,
    val directMailFlg: Boolean,
) : Parcelable {
    companion object {
        /**
         * Starts with every PersonalInfoValidationError entry in the set, so a fresh state counts
         * every field as invalid while all values are empty.
         */
        val DEFAULT = PersonalInfoUiState(
            isLoading = false,
            validationErrors = PersonalInfoValidationError.values().toSet(),
            gender = null,
            birthdate = null,
            firstNameKanji = null,
            lastNameKanji = null,
            firstNameKatakana = null,
            lastNameKatakana = null,
            postcode = null,
            prefecture = null,
            city = null,
            address = null,
            directMailFlg = false,
        )

        @Suppress("unused")
        @JvmField
        val CREATOR = PersonalInfoUiStateCreator()
    }

    /**
     * Errors travel through the parcel by name, so renaming an entry makes previously written
     * parcels fail in valueOf.
     */
    enum class PersonalInfoValidationError {
        INVALID_GENDER,
        INVALID_BIRTHDATE,
        INVALID_PREFECTURE,
        INVALID_FIRST_NAME_KANJI,
        INVALID_LAST_NAME_KANJI,
        INVALID_FIRST_NAME_KATAKANA,
        EMPTY_FIRST_NAME_KATAKANA,
        INVALID_LAST_NAME_KATAKANA,
        EMPTY_LAST_NAME_KATAKANA,
        INVALID_POST_CODE,
        EMPTY_POST_CODE,
        INVALID_CITY,
        INVALID_ADDRESS
    }

    class PersonalInfoUiStateCreator : Parcelable.Creator<PersonalInfoUiState> {
        override fun createFromParcel(parcel: Parcel): PersonalInfoUiState {
            return PersonalInfoUiState(
                isLoading = parcel.readInt() != 0,
                validationErrors = mutableSetOf<PersonalInfoValidationError>().apply {
                    // The count written by writeToParcel comes first, followed by that many names.
                    val errorSize = parcel.readInt()
                    repeat(errorSize) {
                        // valueOf throws IllegalArgumentException for a name with no matching
                        // entry, and a null string fails the non-null assertion.
                        add(PersonalInfoValidationError.valueOf(parcel.readString()!!))
                    }
                },
                gender = if (parcel.readInt() == 0) {
                    null
                } else {
                    Gender.valueOf(parcel.readString()!!)
                },
                birthdate = parcel.readSerializable() as LocalDate?,
                firstNameKanji = parcel.readString(),
                lastNameKanji = parcel.readString(),
                firstNameKatakana = parcel.readString(),
                lastNameKatakana = parcel.readString(),
                postcode = parcel.readString(),
                prefecture = parcel.readString(),
                city = parcel.readString(),
                address = parcel.readString(),
                directMailFlg = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PersonalInfoUiState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isLoading) 1 else 0)
        // The size is written first so the reader knows how many names to read; for example,
        // {INVALID_CITY, INVALID_ADDRESS} writes 2, "INVALID_CITY", "INVALID_ADDRESS".
        parcel.writeInt(validationErrors.size)
        validationErrors.forEach {
            parcel.writeString(it.name)
        }
        // The presence flag lets the reader skip the name read when gender is null.
        if (gender == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(gender.name)
        }
        parcel.writeSerializable(birthdate)
        parcel.writeString(firstNameKanji)
        parcel.writeString(lastNameKanji)
        parcel.writeString(firstNameKatakana)
        parcel.writeString(lastNameKatakana)
        parcel.writeString(postcode)
        parcel.writeString(prefecture)
        parcel.writeString(city)
        parcel.writeString(address)
        // Booleans are stored as ints, 1 or 0, and read back as true for any nonzero value.
        parcel.writeInt(if (directMailFlg) 1 else 0)
    }
}
