package com.torronor.majica.features.auth.personalinfo

import model.PersonalInfoEvent
import com.github.michaelbull.result.Err
import result.Result2
import com.github.michaelbull.result.Ok
import usecase.AddressUseCase

internal suspend fun PersonalInfoViewModel.handleSearchAddressResult(
    result: Result2<AddressUseCase.AddressParams, PersonalInfoUiState.PersonalInfoValidationError>
) {
    when (result) {
        is Ok -> {
            // The params are cached before the fetch starts, and a failure only reports its
            // validation error without loading anything. reset() fetches on every search (the
            // loader honours load() only once).
            cache = result.value
            addressLoader.reset()
        }

        is Err -> {
            actionChannel.send(PersonalInfoEvent.ErrorOccurred(error = result.error))
        }
    }
}
