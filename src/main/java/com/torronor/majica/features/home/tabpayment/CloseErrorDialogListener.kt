package com.torronor.majica.features.home.tabpayment

/** The close button of the payment tab's error alert: the dialog closes itself, nothing more. */
internal object CloseErrorDialogListener : () -> Unit {
    override fun invoke() = Unit
}
