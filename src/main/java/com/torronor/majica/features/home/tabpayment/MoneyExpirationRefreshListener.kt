/*
 * Dialog callback that ignores the dialog and redraws the payment tab by calling the fragment's
 * showTabPaymentUi.
 */
package com.torronor.majica.features.home.tabpayment

import app.dialog.DialogHost

internal class MoneyExpirationRefreshListener(
    private val fragment: TabPaymentFragment
) : Function1<DialogHost, Unit> {
    override fun invoke(dialog: DialogHost) {
        fragment.showTabPaymentUi()
    }
}
