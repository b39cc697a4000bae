/*
 * Each emitted list, contents ignored, triggers updateDeleteAlpha; collectInLifecycle3 uses it
 * inside repeatOnLifecycle.
 */
package com.torronor.majica.features.message

import kotlinx.coroutines.flow.FlowCollector

class ListEmitter31(val fragment: MessageFragment) : FlowCollector<List<*>> {

    override suspend fun emit(value: List<*>) {
        fragment.updateDeleteAlpha()
    }
}
