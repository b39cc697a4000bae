package com.torronor.majica.main

import android.net.Uri
import co.Logger2
import fb.Failure
import fb.Result2
import fb.Success
import kotlinx.coroutines.flow.FlowCollector

class UriResultCollector(private val activity: BaseMainActivity) : FlowCollector<Result2<Uri>> {

    override suspend fun emit(value: Result2<Uri>) {
        // A Failure is logged unchanged; only a Success payload is resolved by the activity's uri
        // handler before logging.
        val result = when (value) {
            is Success -> activity.uriHandler.resolve(value.payload)
            is Failure -> value
        }

        val logger = Logger2.Default
        logger.tag("MainActivity")
        logger.log("${System.identityHashCode(activity)} Handle uri result=$result")
    }
}
