package com.torronor.majica.main

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

// Same 300 ms duration for every emitted list
object FireStoreTimeoutLambda1 : (List<*>) -> Duration {
    /**
     * The list is ignored, so an empty list also gets 300 ms.
     */
    override fun invoke(it: List<*>): Duration =
        300.milliseconds
}
