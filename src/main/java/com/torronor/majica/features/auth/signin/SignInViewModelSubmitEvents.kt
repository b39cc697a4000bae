/*
 * Narrows an event flow to Submit events by collecting upstream through
 * SignInViewModelSubmitEventsCollector, which drops every other value.
 */
package com.torronor.majica.features.auth.signin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SignInViewModelSubmitEvents(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(SignInViewModelSubmitEventsCollector(collector))
    }
}
