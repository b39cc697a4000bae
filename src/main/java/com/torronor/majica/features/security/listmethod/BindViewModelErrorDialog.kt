/*
 * Fills an error alert dialog builder with the generic error message, after checking that the
 * current auth state is a NullAuthFailure.
 */
package com.torronor.majica.features.security.listmethod

import com.torronor.majica.core2.dialog.ErrorAlertDialogFragment
import features.security.AuthState
import features.security.NullAuthFailure
import com.torronor.majica.domain.model.AppError
import util.errorMessageFor

internal class BindViewModelErrorDialog(private val state: AuthState, private val fragment: SecurityFragment) : (
    ErrorAlertDialogFragment.Builder
) -> Unit {
    override fun invoke(builder: ErrorAlertDialogFragment.Builder) {
        // The cast throws ClassCastException for any other AuthState, so this builder only works
        // while the state is NullAuthFailure.
        requireNotNull(state as NullAuthFailure)
        // A null AppError is passed, so the text comes from errorMessageFor's no-error case,
        // resolved with the fragment's context.
        builder.copyFrom((null as AppError?).errorMessageFor(fragment.requireContext()))
    }
}
