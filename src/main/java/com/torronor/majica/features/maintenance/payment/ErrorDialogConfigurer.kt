/*
 * Fills an ErrorAlertDialogFragment.Builder for one AppError: the error is mapped to UI form with
 * the fragment's context, the close button runs the empty DismissErrorAction, and cancelable is
 * set false.
 */
package com.torronor.majica.features.maintenance.payment

import app.auth.signinemail.ModelMapper
import com.torronor.majica.R
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment

private class ErrorDialogConfigurer(
    private val appError: AppError,
    private val fragment: MaintenancePaymentFragment
) : (ErrorAlertDialogFragment.Builder) -> Unit {
    override fun invoke(builder: ErrorAlertDialogFragment.Builder) {
        builder.setError(ModelMapper.toErrorUi(appError, fragment.requireContext()))
        builder.setPositiveButton(fragment.getString(R.string.close), DismissErrorAction)
        builder.cancelable = false
    }
}
