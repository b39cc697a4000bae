/*
 * Turns each access token into either address search parameters or a postcode validation error.
 * The postcode is read from the view model's UI state when each token is emitted, not when the
 * collector is built. It is validated first; when it passes, the shared postal pattern splits it
 * into two parts that form the parameters together with the token.
 */
package com.torronor.majica.features.auth.personalinfo

import result.Failure
import result.Result2
import result.Success
import app.shared.PostalCodeFormatter
import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.Validators
import usecase.AddressUseCase

internal class SearchAddressResultCollector(
    private val collector: FlowCollector<Result2<AddressUseCase.AddressParams, PersonalInfoUiState.PersonalInfoValidationError>>,
    private val model: PersonalInfoViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val accessToken: String = value
        val postcode: String? = model.uiState.value.postcode
        val postcodeError: PersonalInfoUiState.PersonalInfoValidationError? =
            Validators.validatePostCode(
                postcode,
            ).error
        val result: Result2<AddressUseCase.AddressParams, PersonalInfoUiState.PersonalInfoValidationError> =
            when {
                // A validation error short-circuits the step: it is emitted as a Failure and the
                // postal pattern is never run.
                postcodeError != null -> Failure(postcodeError)
                else -> {
                    // The non-null assertions here depend on validation having passed, which means
                    // the postcode is present and matches the postal pattern.
                    val matchResult: MatchResult? =
                        PostalCodeFormatter.postalPattern.find(postcode!!)
                    val groupValues: List<String> = matchResult!!.groupValues
                    // Capture groups 1 and 2 become the first two parameters; group 0, the whole
                    // match, is not used.
                    Success(
                        AddressUseCase.AddressParams(
                            groupValues[1],
                            groupValues[2],
                            accessToken,
                        ),
                    )
                }
            }
        collector.emit(result)
    }
}
