/*
 * Dialog callback that reports the change-policy popup as handled by sending
 * Event2.ChangePolicyHandled to the home view model; the dialog is unused.
 */
package com.torronor.majica.features.home.tabpayment

import app.dialog.DialogHost
import app.action.Event2

internal class ChangePolicyPopupListener(
    private val fragment: TabPaymentFragment
) : Function1<DialogHost, Unit> {
    override fun invoke(dialog: DialogHost) {
        fragment.homeViewModel.sendEvent(Event2.ChangePolicyHandled)
    }
}
