/*
 * Wrap each Uri, null included, in Success and pass it to the downstream collector that
 * BindViewModelSuccessFlow provides.
 */
package com.torronor.majica.main

import android.net.Uri
import result.Success
import kotlinx.coroutines.flow.FlowCollector

class BindViewModelSuccessCollector(
    private val downstream: FlowCollector<Success<Uri?>>
) : FlowCollector<Uri?> {

    override suspend fun emit(value: Uri?) {
        downstream.emit(Success(value))
    }
}
