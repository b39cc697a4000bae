/*
 * Fills in an error dialog builder for the payment tab, showing the error in its UI form with a
 * single close button and making the dialog non-cancelable.
 */
package com.torronor.majica.features.home.tabpayment

import com.torronor.majica.R
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment
import app.auth.signinemail.ModelMapper.toErrorUi

internal class ShowErrorAlertDialogCallback(
    private val error: AppError,
    private val fragment: TabPaymentFragment
) : (ErrorAlertDialogFragment.Builder) -> Unit {

    override fun invoke(builder: ErrorAlertDialogFragment.Builder) {
        // requireContext throws if the fragment is not attached, so this should only be invoked
        // while it is.
        builder.setError(error.toErrorUi(fragment.requireContext()))
        val positiveButton = fragment.getString(R.string.hone_tab_payment_close)
        builder.setPositiveButton(positiveButton, CloseErrorDialogListener)
        // Back press or an outside touch then cannot dismiss the dialog, leaving the positive
        // button.
        builder.cancelable = false
    }

}
