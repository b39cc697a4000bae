/*
 * Forwards each ChangePasswordEvent.NewPasswordFocusChanged it receives to the downstream
 * collector and ignores all other values.
 */
package com.torronor.majica.features.home.talbelia.changepassword

import app.util.checks.ChangePasswordEvent
import kotlinx.coroutines.flow.FlowCollector

class ActionNewPasswordFocusChangedCollector2(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The smart cast leaves the value typed as Any?, so downstream still receives it
        // unchanged.
        when (value) {
            is ChangePasswordEvent.NewPasswordFocusChanged -> {
                downstream.emit(value)
            }
            else -> Unit
        }
    }
}
