/*
 * Forwards a NewPasswordFocusChanged event downstream only when its force flag is false.
 */
package com.torronor.majica.features.home.talbelia.changepassword

import app.util.checks.ChangePasswordEvent.NewPasswordFocusChanged
import kotlinx.coroutines.flow.FlowCollector

class FilterNotNewPasswordFocusChangedCollector(
    private val downstream: FlowCollector<NewPasswordFocusChanged>
) : FlowCollector<NewPasswordFocusChanged> {
    override suspend fun emit(value: NewPasswordFocusChanged) {
        // Only an exact false match emits; true, or any other value, is dropped here and goes
        // through no other branch.
        when (value.force) {
            false -> {
                downstream.emit(value)
            }
            else -> Unit
        }
    }
}
