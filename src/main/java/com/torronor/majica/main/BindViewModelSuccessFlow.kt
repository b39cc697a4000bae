/*
 * Turns a Flow of nullable Uri into a Flow of Success values by collecting the upstream through
 * BindViewModelSuccessCollector. Nothing runs until collect is called.
 */
package com.torronor.majica.main

import android.net.Uri
import result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindViewModelSuccessFlow(
    private val upstream: Flow<Uri?>
) : Flow<Success<Uri?>> {

    override suspend fun collect(collector: FlowCollector<Success<Uri?>>) {
        upstream.collect(BindViewModelSuccessCollector(collector))
    }
}
