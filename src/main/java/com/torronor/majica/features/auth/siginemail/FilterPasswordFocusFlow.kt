/*
 * Wraps an untyped source flow so that collecting it yields only forced password focus events;
 * every collect call builds a fresh FilterPasswordFocusCollector.
 */
package com.torronor.majica.features.auth.siginemail

import app.auth.signinemail.SignInEmailEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterPasswordFocusFlow(private val source: Flow<Any?>) : Flow<SignInEmailEvent.PasswordFocusChanged> {
    override suspend fun collect(collector: FlowCollector<SignInEmailEvent.PasswordFocusChanged>) {
        source.collect(FilterPasswordFocusCollector(collector))
    }
}
