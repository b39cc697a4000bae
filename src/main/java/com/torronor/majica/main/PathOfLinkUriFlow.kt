/*
 * Maps each MDC auth-info success event to its link path parsed as a Uri.
 */
package com.torronor.majica.main

import android.net.Uri
import app.action.Event2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PathOfLinkUriFlow(private val source: Flow<Event2?>) : Flow<Uri?> {
    override suspend fun collect(collector: FlowCollector<Uri?>) {
        source.collect {
            it as Event2.GetMDCAuthInfoSuccess
            // A null pathOfLink emits null instead of being parsed.
            collector.emit(it.pathOfLink?.let(Uri::parse))
        }
    }
}
