/*
 * Wraps an untyped source flow so that collecting it yields only forced email focus events; each
 * collect call starts a new collection of the source.
 */
package com.torronor.majica.features.auth.siginemail

import app.auth.signinemail.SignInEmailEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterEmailFocusFlow(private val source: Flow<Any?>) : Flow<SignInEmailEvent.EmailFocusChanged> {
    override suspend fun collect(collector: FlowCollector<SignInEmailEvent.EmailFocusChanged>) {
        source.collect(FilterEmailFocusCollector(collector))
    }
}
