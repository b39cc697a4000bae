/*
 * Fills an error alert dialog for an over-money warning. It shows the warning's message, a next
 * button that opens the warning's URL, and a close button that does nothing, with cancelling
 * turned off.
 */
package com.torronor.majica.features.charge

import app.charge.ChargeEvent
import com.torronor.majica.R
import com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment

/**
 * Displays the overlimit warning with an action that opens its URL.
 */
internal class ChargeOverMoneyDialog(
    private val state: ChargeEvent.OverMoneyWarning,
    private val fragment: ChargeFragment,
) : Function1<ErrorAlertDialogFragment.Builder, Unit> {
    override fun invoke(builder: ErrorAlertDialogFragment.Builder) {
        // A null overMoney or message is shown as empty text rather than failing.
        builder.messageText = state.overMoney?.message.orEmpty()
        // The same warning state is passed on, so the button opens the URL that goes with the
        // message shown.
        builder.setPositiveButton(fragment.getString(R.string.next), ChargeOpenUrlAction(fragment, state))
        builder.setNegativeButton(fragment.getString(R.string.close), ChargeOverMoneyCloseAction)
        builder.cancelable = false
    }
}
