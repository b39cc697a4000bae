/*
 * Maps a flow of access tokens into a flow of address search results, each either parameters or a
 * postcode validation error. Every collection's collector gets the view model, so validation reads
 * the postcode as it stands when each token arrives.
 */
package com.torronor.majica.features.auth.personalinfo

import result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import usecase.AddressUseCase

internal class SearchAddressResultFlow(
    private val upstream: Flow<String>,
    private val model: PersonalInfoViewModel,
) : Flow<Result2<AddressUseCase.AddressParams, PersonalInfoUiState.PersonalInfoValidationError>> {
    override suspend fun collect(
        collector: FlowCollector<Result2<AddressUseCase.AddressParams, PersonalInfoUiState.PersonalInfoValidationError>>,
    ) {
        upstream.collect(
            SearchAddressResultCollector(
                collector,
                model,
            ),
        )
    }
}
