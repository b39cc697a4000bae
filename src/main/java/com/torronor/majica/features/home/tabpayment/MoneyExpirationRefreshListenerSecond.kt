/*
 * Dialog callback that ignores the dialog and, like MoneyExpirationRefreshListener, redraws the
 * payment tab via showTabPaymentUi.
 */
package com.torronor.majica.features.home.tabpayment

import app.dialog.DialogHost

internal class MoneyExpirationRefreshListenerSecond(
    private val fragment: TabPaymentFragment
) : Function1<DialogHost, Unit> {
    override fun invoke(dialog: DialogHost) {
        fragment.showTabPaymentUi()
    }
}
