/*
 * Turns each upstream value into a submission built from the view model's current UI state, not
 * from the value itself. When the state has no validation errors and all ten required fields are
 * set, it emits one PersonalInfoResult.Submitted. In any other case the value yields nothing.
 */
package com.torronor.majica.features.auth.personalinfo

import com.torronor.majica.features.auth.AuthPersonalInformation
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2
import model.PersonalInfoResult

internal class SubmitMappedCollector<T>(
    private val downstream: FlowCollector<PersonalInfoResult.Submitted>,
    private val viewModel: PersonalInfoViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The state is read on each emission, so it reflects the latest state rather than the
        // state when collection began.
        val uiState = viewModel.uiState.value
        // Logs the whole state, with every field, before any check runs.
        Logger2.instance.log(">>> $uiState")
        // Submits only a state without validation errors whose required fields are all set
        val depopulatedUiState = uiState.takeIf { it.validationErrors.isEmpty() }
        depopulatedUiState?.let {
            // These non-null checks also smart-cast the fields for the constructor below. A single
            // null field means nothing is emitted.
            if (
                it.gender != null && it.birthdate != null &&
                it.firstNameKanji != null && it.lastNameKanji != null &&
                it.firstNameKatakana != null && it.lastNameKatakana != null &&
                it.postcode != null && it.prefecture != null && it.city != null && it.address != null
            ) {
                val directMailFlag = it.directMailFlg
                // If memberInfo is null, isMailMagazineSubscribed and memo are both null.
                val memberInfo = viewModel.argsHolder.args.memberInfo
                downstream.emit(
                    value = PersonalInfoResult.Submitted(
                        information = AuthPersonalInformation(
                            gender = it.gender,
                            birthdate = it.birthdate,
                            firstNameKanji = it.firstNameKanji,
                            lastNameKanji = it.lastNameKanji,
                            firstNameKatakana = it.firstNameKatakana,
                            lastNameKatakana = it.lastNameKatakana,
                            postcode = it.postcode,
                            prefecture = it.prefecture,
                            city = it.city,
                            address = it.address,
                            isNewMember = directMailFlag,
                            isMailMagazineSubscribed = memberInfo?.contactFlag,
                            memo = memberInfo?.hospitalName
                        )
                    )
                )
            }
        }
    }
}
