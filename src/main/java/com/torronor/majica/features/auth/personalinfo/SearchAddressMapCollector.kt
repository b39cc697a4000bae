/*
 * Extracts the access token from each search address event and passes that string downstream,
 * emitting exactly one value per event.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

internal class SearchAddressMapCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<PersonalInfoEvent.SearchAddress> {
    override suspend fun emit(value: PersonalInfoEvent.SearchAddress) {
        collector.emit(
            value.accessToken,
        )
    }
}
