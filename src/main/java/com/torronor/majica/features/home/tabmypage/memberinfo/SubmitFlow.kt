/*
 * Builds a cold flow for one member update: it emits Empty, builds a request from the current UI
 * state, calls the update use case and then emits Content or Error.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import com.torronor.majica.domain2.model.Gender
import com.torronor.majica.domain2.model.request.MemberUpdateRequest
import com.torronor.majica.domain2.usecase.UpdateMemberUseCase
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import ui.Result2

internal fun MemberInfoViewModel.submitFlow(): Flow<Result2<Unit>> = flow {
    // Empty marks the update as in progress.
    emit(Result2.Empty)
    val state = uiStateFlow.value
    // A missing gender is sent as OTHERS rather than stopping the update.
    val gender = state.gender ?: Gender.OTHERS
    // With no birthday set, today's date from the system clock is sent.
    val birthDate = uiState.value.birthday ?: LocalDate.now()
    // Unset name, address and phone fields are sent as empty strings, and password is left null.
    val memberUpdateRequest = MemberUpdateRequest(
        authToken = authToken,
        password = null,
        sex = gender,
        birthday = birthDate,
        firstname = state.firstNameKanji.orEmpty(),
        lastname = state.lastNameKanji.orEmpty(),
        firstnamekana = state.firstNameKatakana.orEmpty(),
        lastnamekana = state.lastNameKatakana.orEmpty(),
        prefname = state.prefName.orEmpty(),
        city = state.city.orEmpty(),
        town = state.town.orEmpty(),
        tel = uiState.value.tel.orEmpty(),
        zipcode = state.postcode.orEmpty(),
    )
    // Each new collection of the flow runs this update again.
    val result = updateMemberUseCase.execute(
        param = UpdateMemberUseCase.Params(memberUpdateRequest)
    )
    // Content marks the update as done and Error carries the failure value.
    val markupResult = when (result) {
        is Ok -> Result2.Content(Unit)
        is Err -> Result2.Error(result.error)
    }
    emit(markupResult)
}
