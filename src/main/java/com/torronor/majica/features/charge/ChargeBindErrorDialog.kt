/*
 * Fills an error alert dialog builder from a charge failure event. The event's error becomes a
 * readable error whose message and whole value go onto the dialog, with a close button that does
 * nothing and cancelling turned off.
 */
package com.torronor.majica.features.charge

import app.charge.ChargeEvent
import com.torronor.majica.R
import com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment
import app.auth.signinemail.ModelMapper

/**
 * Builds the charge error alert dialog from a charge error event.
 */
internal class ChargeBindErrorDialog(
    private val event: ChargeEvent,
    private val fragment: ChargeFragment,
) : Function1<ErrorAlertDialogFragment.Builder, Unit> {
    override fun invoke(builder: ErrorAlertDialogFragment.Builder) {
        // The cast throws ClassCastException for any other ChargeEvent, so callers must pass only
        // ChargeFailure events.
        val readableError = ModelMapper.toErrorUi((event as ChargeEvent.ChargeFailure).error, fragment.requireContext())
        builder.messageText = readableError.message
        builder.readableError = readableError
        builder.setPositiveButton(fragment.getString(R.string.close), ChargeErrorCloseAction)
        builder.cancelable = false
        builder.setErrorIcon()
    }
}
