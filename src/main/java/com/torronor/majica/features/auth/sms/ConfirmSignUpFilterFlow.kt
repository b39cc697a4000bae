package com.torronor.majica.features.auth.sms

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only codes that pass the code check. */
internal class ConfirmSignUpFilterFlow(
    private val upstream: Flow<String>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collection starts a fresh upstream collection wrapped by the code check.
        this.upstream.collect(ConfirmSignUpFilterCollector(collector))
    }
}
