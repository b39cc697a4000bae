package com.torronor.majica.features.security.listmethod

import com.torronor.majica.core2.dialog.ErrorAlertDialogFragment
import features.security.AuthState
import features.security.NullAuthFailure
import util.errorMessage

internal class BindViewModelErrorDialog(private val state: AuthState, private val fragment: SecurityFragment) : (
    ErrorAlertDialogFragment.Builder
) -> Unit {
    override fun invoke(builder: ErrorAlertDialogFragment.Builder) {
        // The cast throws ClassCastException unless the state is a NullAuthFailure.
        requireNotNull(state as NullAuthFailure)
        errorMessage(null, fragment.x0())
        throw NullPointerException()
    }
}
