/*
 * Maps an action stream to password strings through PasswordChangedPasswordCollector. The upstream
 * must carry only PasswordChangedEvent values, or collection fails on the cast.
 */
package com.torronor.majica.features.account.password

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PasswordChangedPasswordFlow(
    private val upstream: Flow<Any>
) : Flow<String> {

    override suspend fun collect(
        collector: FlowCollector<String>
    ) {
        return upstream.collect(PasswordChangedPasswordCollector(collector))
    }
}
