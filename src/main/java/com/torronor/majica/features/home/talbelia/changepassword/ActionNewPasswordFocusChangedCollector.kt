/*
 * Passes only ChangePasswordEvent.NewPasswordFocusChanged values on to the wrapped downstream
 * collector and drops everything else without emitting.
 */
package com.torronor.majica.features.home.talbelia.changepassword

import app.util.checks.ChangePasswordEvent
import kotlinx.coroutines.flow.FlowCollector

class ActionNewPasswordFocusChangedCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null and every other type fail the is-check and reach the else branch.
        when (value) {
            is ChangePasswordEvent.NewPasswordFocusChanged -> {
                downstream.emit(value)
            }
            else -> Unit
        }
    }
}
