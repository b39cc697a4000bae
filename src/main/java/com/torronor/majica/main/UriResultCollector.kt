/*
 * Handles URI results by having the activity's record manager resolve a successful URI. An error
 * is passed on as it is, and the outcome is only logged, not returned.
 */
package com.torronor.majica.main

import android.net.Uri
import logging.Logger2
import com.github.michaelbull.result.Err
import result.Result2
import com.github.michaelbull.result.Ok
import kotlinx.coroutines.flow.FlowCollector

class UriResultCollector(private val activity: BaseMainActivity) : FlowCollector<Result2<Uri, *>> {

    override suspend fun emit(value: Result2<Uri, *>) {
        // For Ok, the value from resolve becomes the result. For Err, the original error is logged
        // unchanged.
        val result = when (value) {
            is Ok -> activity.recordManager.resolve(value.value)
            is Err -> value
        }

        val logger = Logger2
        logger.tag("MainActivity")
        logger.log("${System.identityHashCode(activity)} Handle uri result=$result")
    }
}
