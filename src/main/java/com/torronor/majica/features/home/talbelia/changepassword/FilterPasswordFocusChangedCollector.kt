/*
 * Forwards a PasswordFocusChanged event downstream only when its force flag is true.
 */
package com.torronor.majica.features.home.talbelia.changepassword

import app.util.checks.ChangePasswordEvent.PasswordFocusChanged
import kotlinx.coroutines.flow.FlowCollector

class FilterPasswordFocusChangedCollector(
    private val downstream: FlowCollector<PasswordFocusChanged>
) : FlowCollector<PasswordFocusChanged> {
    override suspend fun emit(value: PasswordFocusChanged) {
        // Only true matches; false, or any other value, reaches else and is silently discarded, so
        // nothing is emitted.
        when (value.force) {
            true -> {
                downstream.emit(value)
            }
            else -> Unit
        }
    }
}
