/*
 * Wraps an upstream flow so that collecting it yields only the GetMemberContactInfo actions, with
 * the filtering done by GetMemberContactInfoActionCollector.
 */
package com.torronor.majica.features.home.linkinformation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GetMemberContactInfoAction(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(GetMemberContactInfoActionCollector(collector))
    }
}
