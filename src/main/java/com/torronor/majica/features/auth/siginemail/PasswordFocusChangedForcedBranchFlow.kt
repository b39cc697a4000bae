/*
 * Wraps an untyped source flow so that collecting it yields only its PasswordFocusChanged values,
 * still typed as Any?.
 */
package com.torronor.majica.features.auth.siginemail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PasswordFocusChangedForcedBranchFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(PasswordFocusChangedForcedBranchCollector(collector))
    }
}
