/*
 * Adapts a flow of link-success events into nullable Uri values through BindViewModelUriCollector.
 * Its output type matches the input of BindViewModelSuccessFlow.
 */
package com.torronor.majica.main

import android.net.Uri
import app.action.Event2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindViewModelUriFlow(
    private val upstream: Flow<Event2.PathOfLinkMdcInformationSuccess>
) : Flow<Uri?> {

    override suspend fun collect(collector: FlowCollector<Uri?>) {
        upstream.collect(BindViewModelUriCollector(collector))
    }
}
