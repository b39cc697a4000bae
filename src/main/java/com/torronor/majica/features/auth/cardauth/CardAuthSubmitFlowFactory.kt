/*
 * Builds a cold flow per login attempt that emits Loading, then the repository's card-and-PIN
 * result as Content or Error, ready for CardAuthSubmitResultHandler.
 */
package com.torronor.majica.features.auth.cardauth

import kotlinx.coroutines.flow.flow
import app.shared.Result2
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import usecase.CardLoginUseCase

internal class CardAuthSubmitFlowFactory(
    private val viewModel: CardAuthViewModel,
) {

    suspend operator fun invoke(params: CardLoginUseCase.CardLoginParams) = flow {
        emit(Result2.Loading)

        // Direct repository call with separate card and pin parameters
        viewModel.useCase.registerRepository
            .registerCardAuth(params.cardNo, params.pinNo)
            .also { result ->
                emit(
                    when (result) {
                        is Ok -> Result2.Content(Pair(result.value, params))
                        is Err -> Result2.Error(result.error)
                    }
                )
            }
    }
}
