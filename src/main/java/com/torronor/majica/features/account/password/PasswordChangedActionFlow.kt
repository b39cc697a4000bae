/*
 * Narrows an action stream to password-changed events when collected, by running the upstream
 * through a PasswordChangedActionCollector.
 */
package com.torronor.majica.features.account.password

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PasswordChangedActionFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        return upstream.collect(PasswordChangedActionCollector(collector))
    }
}
