/*
 * Gives just the submit clicks from the full event stream; each collect runs the upstream once
 * through a fresh SubmitClickedCollector.
 */
package com.torronor.majica.features.auth.siginemail

import app.auth.signinemail.SignInEmailEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubmitClickedFlow(
    private val upstream: Flow<SignInEmailEvent>,
) : Flow<SignInEmailEvent.SubmitClicked> {

    override suspend fun collect(
        collector: FlowCollector<SignInEmailEvent.SubmitClicked>
    ) {
        upstream
            .collect(SubmitClickedCollector(collector))
    }
}
