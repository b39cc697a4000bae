package com.torronor.majica.features.offlineerror

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

// Emits immediately, then once after every interval.
internal inline fun interval(interval: Long) = flow {
    emit(Unit)
    // Never completes on its own; emissions stop only when the collector is cancelled.
    while (true) {
        delay(interval)
        emit(Unit)
    }
}
