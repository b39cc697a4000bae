/*
 * Restricts a source flow to its SmsAction.Retry values via ResetPasswordActionCollector, so only
 * retries reach the downstream collector.
 */
package com.torronor.majica.features.auth.sms

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResetPasswordActionFlow(val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        return source.collect(ResetPasswordActionCollector(collector))
    }
}
