/*
 * Expects each upstream value to be a MessageGetSuccess event and emits its customUrl parsed as a
 * Uri, with no null branch.
 */
package com.torronor.majica.main

import android.net.Uri
import app.action.Event2
import kotlinx.coroutines.flow.FlowCollector

class MessageGetUriCollector<T>(private val collector: FlowCollector<Uri>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        val customUrl = (value as Event2.MessageGetSuccess).customUrl
        return collector.emit(Uri.parse(customUrl))
    }
}
