/*
 * Acts on the outcome of a postal code check: valid params go to the address loader, and a
 * validation error becomes an invalid postal code event.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoValidationEvent
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.Ok
import app.usecase.ZipCodeUseCase

internal suspend fun MemberInfoViewModel.handleSearchAddressResult(
    result: Result<ZipCodeUseCase.ZipCodeParams, MemberInfoUiState.MemberInfoValidationError>
) {
    when (result) {
        is Ok -> {
            // The params are stored in activeLoadJob before load() is called.
            activeLoadJob = result.value
            addressLoader.load()
        }
        is Err -> actionChannel.send(
            MemberInfoValidationEvent.InvalidPostalCodeEvent(result.error)
        )
    }
}
