package com.torronor.majica.features.home.tabpayment

import app.dialog.DialogHost

/**
 * Dialog callback that asks the fragment's view model to request the auth PIN.
 */
internal class AuthPinRequestListener(
    private val fragment: TabPaymentFragment
) : Function1<DialogHost, Unit> {
    override fun invoke(dialog: DialogHost) {
        fragment.viewModel.requestAuthPin()
    }
}
