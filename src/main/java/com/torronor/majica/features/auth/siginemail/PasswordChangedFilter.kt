/*
 * Narrows a stream of sign-in events to its password-change events, collecting the upstream anew
 * through a filtering collector on each collect call.
 */
package com.torronor.majica.features.auth.siginemail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.auth.signinemail.SignInEmailEvent

class PasswordChangedFilter(
    private val upstream: Flow<SignInEmailEvent>,
) : Flow<SignInEmailEvent.PasswordChanged> {
    override suspend fun collect(collector: FlowCollector<SignInEmailEvent.PasswordChanged>) {
        upstream.collect(
            PasswordChangedFilterCollector(collector = collector)
        )
    }
}
