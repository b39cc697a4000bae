package com.torronor.majica.features.account.password

import app.ui.password.PasswordEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the focus changes that are not forced (the field losing focus); forced ones and every
 * other event are dropped.
 */
class FocusChangedFilterNotCollector(
    private val collector: FlowCollector<PasswordEvent.PasswordFocusChangedEvent>
) : FlowCollector<PasswordEvent> {

    override suspend fun emit(value: PasswordEvent) {
        if (value is PasswordEvent.PasswordFocusChangedEvent && !value.force) {
            collector.emit(value)
        }
    }
}
