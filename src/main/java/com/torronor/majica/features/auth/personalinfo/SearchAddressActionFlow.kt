/*
 * Exposes the search address events of an event flow as a flow of their own. On each collection,
 * it filters by wrapping the downstream collector.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

internal class SearchAddressActionFlow(
    private val upstream: Flow<PersonalInfoEvent>,
) : Flow<PersonalInfoEvent.SearchAddress> {
    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.SearchAddress>) {
        upstream.collect(
            SearchAddressActionCollector(collector),
        )
    }
}
