/*
 * Passes a PasswordFocusChanged event on only when its force flag is false.
 */
package com.torronor.majica.features.home.talbelia.changepassword

import app.util.checks.ChangePasswordEvent.PasswordFocusChanged
import kotlinx.coroutines.flow.FlowCollector

class FilterNotPasswordFocusChangedCollector(
    private val downstream: FlowCollector<PasswordFocusChanged>
) : FlowCollector<PasswordFocusChanged> {
    override suspend fun emit(value: PasswordFocusChanged) {
        // A true force value, or any other non-false value, goes to else and the event is dropped.
        when (value.force) {
            false -> {
                downstream.emit(value)
            }
            else -> Unit
        }
    }
}
