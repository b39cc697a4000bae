/*
 * Forwards only SignInEvent.Submit values to the downstream collector, keeping their order, and
 * silently drops every other value.
 */
package com.torronor.majica.features.auth.signin

import kotlinx.coroutines.flow.FlowCollector
import app.signin.SignInEvent

class SignInViewModelSubmitEventsCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is SignInEvent.Submit) {
            collector.emit(value)
        }
    }
}
