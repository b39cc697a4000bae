/*
 * Flow that maps each upstream value as it arrives by collecting the upstream through a
 * ConfirmSignUpMapCollector.
 */
package com.torronor.majica.features.auth.sms

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps confirm actions to their confirmation code. */
internal class ConfirmSignUpMapFlow(
    private val upstream: Flow<Any>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        val collector2 = ConfirmSignUpMapCollector(collector)
        // Returns only when the upstream completes; a cast failure in the collector ends
        // collection with an exception.
        this.upstream.collect(collector2)

    }

}
