package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that updates the view model from each event and passes its text downstream.
 */
public class TextChangedTextCollector<T>(
    private val collector: FlowCollector<String>,
    private val viewModel: MemberInfoViewModel
) : FlowCollector<T> {
    /**
     * Updates the view model from [value] and emits its text into the downstream collector.
     * @param value the element to emit.
     */
    override suspend fun emit(value: T) {
        // Any other event type throws ClassCastException here, which ends the collection.
        val event = value as MemberInfoEvent.TextChanged
        // The flag is set before the text is emitted, so downstream already sees the updated flag.
        viewModel.isSearchingAddress.value =
            event.isDeferred
        return collector.emit(event.text) // emit the text
    }
}
