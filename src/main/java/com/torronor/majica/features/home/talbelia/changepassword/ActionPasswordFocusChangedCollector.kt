/*
 * Lets only ChangePasswordEvent.PasswordFocusChanged values through to the downstream collector
 * and silently discards all other values.
 */
package com.torronor.majica.features.home.talbelia.changepassword

import app.util.checks.ChangePasswordEvent
import kotlinx.coroutines.flow.FlowCollector

class ActionPasswordFocusChangedCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null is not a PasswordFocusChanged, so it is dropped.
        when (value) {
            is ChangePasswordEvent.PasswordFocusChanged -> {
                downstream.emit(value)
            }
            else -> Unit
        }
    }
}
