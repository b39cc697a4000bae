package com.torronor.majica.features.auth.personalinfo

import model.PersonalInfoEvent
import outcome.Failure
import outcome.Result2
import outcome.Success
import usecase.AddressUseCase

internal suspend fun PersonalInfoViewModel.handleSearchAddressResult(
    result: Result2<AddressUseCase.AddressParams, PersonalInfoUiState.PersonalInfoValidationError>
) {
    when (result) {
        is Success -> {
            // The params are cached before load() starts, and a failure only reports its
            // validation error without loading anything.
            cache = result.value
            addressLoader.load()
        }

        is Failure -> {
            actionChannel.send(PersonalInfoEvent.ErrorOccurred(error = result.error))
        }
    }
}
