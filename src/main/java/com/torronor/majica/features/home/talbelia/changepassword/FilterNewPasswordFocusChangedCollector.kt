/*
 * Forwards a NewPasswordFocusChanged event downstream only when its force flag is true.
 */
package com.torronor.majica.features.home.talbelia.changepassword

import app.util.checks.ChangePasswordEvent.NewPasswordFocusChanged
import kotlinx.coroutines.flow.FlowCollector

class FilterNewPasswordFocusChangedCollector(
    private val downstream: FlowCollector<NewPasswordFocusChanged>
) : FlowCollector<NewPasswordFocusChanged> {
    override suspend fun emit(value: NewPasswordFocusChanged) {
        // Any other force value, such as false, falls into else and emits nothing, so the event is
        // dropped.
        when (value.force) {
            true -> {
                downstream.emit(value)
            }
            else -> Unit
        }
    }
}
