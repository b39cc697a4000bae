package com.torronor.majica.features.auth.updatepassword

import maps.bitmap.UpdatePasswordEvent
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the new password's focus changes among the screen's events. */
internal class NewPasswordFocusChangedFilterCollector(
    private val downstream: FlowCollector<UpdatePasswordEvent.NewPasswordFocusChanged>,
) : FlowCollector<UpdatePasswordEvent> {
    override suspend fun emit(value: UpdatePasswordEvent) {
        if (value is UpdatePasswordEvent.NewPasswordFocusChanged) {
            downstream.emit(value)
        }
    }
}
