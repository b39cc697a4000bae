/*
 * Wraps every non-null Uri from the source in Success, one for one and in order, without filtering
 * or transforming values.
 */
package com.torronor.majica.main

import android.net.Uri
import result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessUriFlow2(private val source: Flow<Uri>) : Flow<Success<Uri>> {
    override suspend fun collect(collector: FlowCollector<Success<Uri>>) {
        source.collect { collector.emit(Success(it)) }
    }
}
