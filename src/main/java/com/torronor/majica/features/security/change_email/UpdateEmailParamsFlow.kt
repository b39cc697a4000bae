/*
 * Maps a flow of submit values to a flow of UpdateEmailParams, leaving out any submit made while
 * the form state is invalid.
 */
package com.torronor.majica.features.security.change_email

import app.usecase.UpdateEmailAuthTokenUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateEmailParamsFlow(
    private val upstream: Flow<Any?>,
    private val model: ChangeEmailViewModel
) : Flow<UpdateEmailAuthTokenUseCase.UpdateEmailParams> {

    override suspend fun collect(collector: FlowCollector<UpdateEmailAuthTokenUseCase.UpdateEmailParams>) {
        // Each collect call wraps the caller's collector and shares the same view model, whose
        // state is read again for every event.
        upstream.collect(
            UpdateEmailParamsCollector(
                downstream = collector,
                model = model,
            ),
        )
    }
}
