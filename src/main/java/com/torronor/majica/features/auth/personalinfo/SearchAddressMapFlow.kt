/*
 * Converts a flow of search address events into a flow of their access tokens by collecting
 * upstream through the token-extracting collector.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

internal class SearchAddressMapFlow(
    private val upstream: Flow<PersonalInfoEvent.SearchAddress>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            SearchAddressMapCollector(collector),
        )
    }
}
