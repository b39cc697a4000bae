package com.torronor.majica.features.auth.sms

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the confirm actions of the upstream flow. */
internal class ConfirmSignUpActionFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Filtering happens in the wrapping collector; each collection collects the upstream
        // again.
        val collector2 = ConfirmSignUpActionCollector(collector)
        this.upstream.collect(collector2)
    }
}
