package com.torronor.majica.main

import com.torronor.majica.R
import com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment

/**
 * A callback function that initializes the error dialog builder.
 * See [ErrorAlertDialogFragment] for more information.
 */
internal class ErrorDialogInitializer(
    private val activity: BaseMainActivity
) : (ErrorAlertDialogFragment.Builder) -> Unit {
    override fun invoke(initializer: ErrorAlertDialogFragment.Builder) {
        initializer.apply {
            // The text is read from the activity when invoke runs, so it follows the activity's
            // current configuration.
            val localizedMessageText = activity.getString(R.string.error_unknown)

            messageText = localizedMessageText
            // The close button's callback does nothing on its own.
            setPositiveButton(activity.getString(R.string.close), ErrorDialogDismissAction)
            cancelable = true
        }
    }
}
