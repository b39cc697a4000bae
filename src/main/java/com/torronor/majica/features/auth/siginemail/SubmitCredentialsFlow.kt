/*
 * Turns submit clicks into login params through a SubmitCredentialsCollector bound to the view
 * model, so invalid or incomplete clicks emit nothing and the output can be shorter than the
 * input.
 */
package com.torronor.majica.features.auth.siginemail

import app.auth.signinemail.SignInEmailEvent
import app.usecase.EmailLoginParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubmitCredentialsFlow(
    private val upstream: Flow<SignInEmailEvent.SubmitClicked>,
    private val viewModel: SignInEmailViewModel,
) : Flow<EmailLoginParams> {

    override suspend fun collect(collector: FlowCollector<EmailLoginParams>) {
        upstream
            .collect(SubmitCredentialsCollector(collector, viewModel))
    }
}
