/*
 * Flattens ten per-field results into one PersonalInfoUiState. Each result gives its value to the
 * matching state field, and any non-null error goes into one shared set of validation errors. The
 * direct-mail flag and the loading flag are copied through as given.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.AddressResult
import app.personalinfo.model.BirthdateResult
import app.personalinfo.model.CityResult
import app.personalinfo.model.FirstNameKanjiResult
import app.personalinfo.model.FirstNameKatakanaResult
import app.personalinfo.model.GenderResult
import app.personalinfo.model.LastNameKanjiResult
import app.personalinfo.model.LastNameKatakanaResult
import app.personalinfo.model.PostCodeResult
import app.personalinfo.model.PrefectureResult

    /**
     * Needs one result for each of the ten fields. None of them are checked here beyond reading
     * their value and error.
     */
    fun buildPersonalInfoUiState(
        gender: GenderResult,
        birthdate: BirthdateResult,
        firstNameKanji: FirstNameKanjiResult,
        lastNameKanji: LastNameKanjiResult,
        firstNameKatakana: FirstNameKatakanaResult,
        lastNameKatakana: LastNameKatakanaResult,
        postcode: PostCodeResult,
        prefecture: PrefectureResult,
        city: CityResult,
        address: AddressResult,
        directMailFlg: Boolean,
        isLoading: Boolean
    ): PersonalInfoUiState {
        // Values are copied whether or not the field has an error, so the state keeps what was
        // entered next to its errors. Gender is read from its gender property rather than value.
        val genderValue = gender.gender
        val birthdateValue = birthdate.value
        val firstNameKanjiValue = firstNameKanji.value
        val lastNameKanjiValue = lastNameKanji.value
        val firstNameKatakanaValue = firstNameKatakana.value
        val lastNameKatakanaValue = lastNameKatakana.value
        val postcodeValue = postcode.value
        val prefectureValue = prefecture.value
        val cityValue = city.value
        val addressValue = address.value

        // Collects the validation error of every field that has one
        val validationError = buildSet<PersonalInfoUiState.PersonalInfoValidationError>(10) {
            (gender.error)?.let(::add)
            (birthdate.error)?.let(::add)
            (firstNameKanji.error)?.let(::add)
            (lastNameKanji.error)?.let(::add)
            (firstNameKatakana.error)?.let(::add)
            (lastNameKatakana.error)?.let(::add)
            (postcode.error)?.let(::add)
            (prefecture.error)?.let(::add)
            (city.error)?.let(::add)
            (address.error)?.let(::add)
        }


        // isLoading and directMailFlg pass through unchanged. Every other field comes from the
        // values read above.
        return PersonalInfoUiState(
            isLoading = isLoading,
            gender = genderValue,
            birthdate = birthdateValue,
            firstNameKanji = firstNameKanjiValue,
            lastNameKanji = lastNameKanjiValue,
            firstNameKatakana = firstNameKatakanaValue,
            lastNameKatakana = lastNameKatakanaValue,
            postcode = postcodeValue,
            prefecture = prefectureValue,
            city = cityValue,
            address = addressValue,
            validationErrors = validationError,
            directMailFlg = directMailFlg,
        )
    }
