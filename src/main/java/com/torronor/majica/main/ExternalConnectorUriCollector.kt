/*
 * Expects each upstream value to be an ExternalConnectorSuccess event and emits its connector's
 * pathOrLink parsed as a Uri, with no null branch.
 */
package com.torronor.majica.main

import android.net.Uri
import app.action.Event2
import kotlinx.coroutines.flow.FlowCollector

class ExternalConnectorUriCollector<T>(private val collector: FlowCollector<Uri>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        val externalConnector = (value as Event2.ExternalConnectorSuccess).externalConnector
        return collector.emit(Uri.parse(externalConnector.pathOrLink))
    }
}
