/*
 * Emits the password of the UI state captured at construction into the given collector, once per
 * invocation.
 */
package com.torronor.majica.features.account.password

import kotlinx.coroutines.flow.FlowCollector

class PasswordStateEmitter(
    private val state: AccountPasswordUIState
) : suspend (FlowCollector<String>) -> Unit {

    override suspend operator fun invoke(emitter: FlowCollector<String>) {
        emitter.emit(state.password)
    }
}
