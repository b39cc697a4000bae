package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.AddressResult
import app.memberinfo.BirthdateResult
import app.memberinfo.CityResult
import app.memberinfo.FirstNameKanjiResult
import app.memberinfo.FirstNameKatakanaResult
import app.memberinfo.GenderResult
import app.memberinfo.LastNameKanjiResult
import app.memberinfo.LastNameKatakanaResult
import app.memberinfo.PostcodeResult
import app.memberinfo.PrefectureResult

/**
 * Null errors are dropped, and equal errors collapse into one set entry. The birthday contributes
 * only its value, as birthday, and adds nothing to validationErrors. The address value
 * becomes town.
 */
internal fun buildMemberInfoUiState(
    gender: GenderResult,
    firstNameKanji: FirstNameKanjiResult,
    lastNameKanji: LastNameKanjiResult,
    firstNameKatakana: FirstNameKatakanaResult,
    lastNameKatakana: LastNameKatakanaResult,
    postcode: PostcodeResult,
    prefecture: PrefectureResult,
    city: CityResult,
    address: AddressResult,
    birthday: BirthdateResult,
    hasLoadedSavedData: Boolean,
    isLoading: Boolean,
): MemberInfoUiState = MemberInfoUiState(
    isLoading = isLoading,
    validationErrors = listOfNotNull(
        gender.error,
        firstNameKanji.error,
        lastNameKanji.error,
        firstNameKatakana.error,
        lastNameKatakana.error,
        postcode.error,
        prefecture.error,
        city.error,
        address.error,
    ).toSet(),
    gender = gender.value,
    firstNameKanji = firstNameKanji.value,
    lastNameKanji = lastNameKanji.value,
    firstNameKatakana = firstNameKatakana.value,
    lastNameKatakana = lastNameKatakana.value,
    postcode = postcode.value,
    prefName = prefecture.value,
    city = city.value,
    town = address.value,
    isUpdate = hasLoadedSavedData,
    birthday = birthday.value,
)
