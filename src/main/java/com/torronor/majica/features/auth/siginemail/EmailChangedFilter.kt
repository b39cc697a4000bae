/*
 * Narrows a stream of sign-in events to its email-change events, collecting the upstream afresh on
 * each collect call.
 */
package com.torronor.majica.features.auth.siginemail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.auth.signinemail.SignInEmailEvent

class EmailChangedFilter(
    private val upstream: Flow<SignInEmailEvent>,
): Flow<SignInEmailEvent.EmailChanged> {
    override suspend fun collect(collector: FlowCollector<SignInEmailEvent.EmailChanged>) {
        // Each collect call wraps the caller's collector in a filter, so the upstream is collected
        // once per downstream collector.
        upstream.collect(
            EmailChangedFilterCollector(collector = collector)
        )
    }
}
