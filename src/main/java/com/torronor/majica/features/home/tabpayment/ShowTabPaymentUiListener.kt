/*
 * Dialog callback that ignores the dialog it receives and calls the fragment's showTabPaymentUi.
 */
package com.torronor.majica.features.home.tabpayment

import app.dialog.DialogHost

internal class ShowTabPaymentUiListener(
    private val fragment: TabPaymentFragment
) : Function1<DialogHost, Unit> {
    override fun invoke(dialog: DialogHost) {
        fragment.showTabPaymentUi()
    }
}
