/*
 * Fills an error alert dialog builder from a failed money charge. It sets an error icon and a
 * message mapped from the failure's error, adds a close button that does nothing more, and turns
 * off cancelling.
 */
package com.torronor.majica.features.home.tabpayment

import com.torronor.majica.R
import com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment
import app.auth.signinemail.ModelMapper
import tabpayment.MoneyChargeResult

internal class PaymentErrorDialogBuilder(
    private val result: MoneyChargeResult,
    private val fragment: TabPaymentFragment
) : Function1<ErrorAlertDialogFragment.Builder, Unit> {
    override fun invoke(builder: ErrorAlertDialogFragment.Builder) {
        builder.setErrorIcon()
        // Throws ClassCastException unless result is MoneyChargeResult.Failure, so build this only
        // for failed charges.
        val errorObj = (result as MoneyChargeResult.Failure).error
        val messageErrMap = ModelMapper.toErrorUi(errorObj, fragment.requireContext())
        builder.messageText = messageErrMap.message
        // Keeps the whole mapped error as well as the message text taken from it.
        builder.readableError = messageErrMap
        builder.setPositiveButton(fragment.getString(R.string.close), NoOpUnitAction)
        builder.cancelable = false
    }
}
