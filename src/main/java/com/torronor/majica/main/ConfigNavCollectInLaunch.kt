/*
 * Collects a Flow<Void?> to completion and ignores every value. ConfigNavCollectInDefault runs it
 * inside each repeatOnLifecycle pass.
 */
package com.torronor.majica.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfigNavCollectInLaunch(
    private val flow: Flow<Void?>
) {
    suspend fun run() {
        flow.collect(VoidCollector())
    }

    class VoidCollector : FlowCollector<Void?> {
        override suspend fun emit(v: Void?) {}
    }
}
