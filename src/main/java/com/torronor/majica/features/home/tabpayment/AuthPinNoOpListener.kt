/*
 * Dialog callback that ignores the dialog it receives and does nothing.
 */
package com.torronor.majica.features.home.tabpayment

import app.dialog.DialogHost

internal object AuthPinNoOpListener : Function1<DialogHost, Unit> {
    override fun invoke(dialog: DialogHost) {
    }
}
