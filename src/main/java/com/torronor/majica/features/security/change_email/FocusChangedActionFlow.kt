package com.torronor.majica.features.security.change_email

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FocusChangedActionFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {

    /**
     * upstream 에서 EmailFocusChangedEvent 만 걸러서 전달하는 flow 입니다.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        // A new filter wraps each collector, so every collection filters on its own.
        upstream.collect(FocusChangedEventFilter(collector))
    }
}
