/*
 * Map each link-success event to a Uri by parsing its pathOfLink. When the path is null, emit null
 * downstream rather than skipping the event.
 */
package com.torronor.majica.main

import android.net.Uri
import app.action.Event2
import kotlinx.coroutines.flow.FlowCollector

class BindViewModelUriCollector(
    private val downstream: FlowCollector<Uri?>
) : FlowCollector<Event2.PathOfLinkMdcInformationSuccess> {

    override suspend fun emit(value: Event2.PathOfLinkMdcInformationSuccess) {
        val uri = value.pathOfLink?.let { Uri.parse(it) }
        downstream.emit(uri)
    }
}
