/*
 * Fills in the builder for the error dialog shown when the store follow limit is reached.
 */
package app.storeselection2

import com.torronor.majica.R
import com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment
import com.torronor.majica.features.auth.store.StoreSelectionFragment

internal class ShowLimitDialogAction(
    private val fragment: StoreSelectionFragment
) : (ErrorAlertDialogFragment.Builder) -> Unit {

    override fun invoke(builder: ErrorAlertDialogFragment.Builder) {
        builder.messageText = fragment.getString(R.string.auth_follow_store_reached_limit_content)
        builder.setPositiveButton(
            fragment.getString(R.string.auth_close),
            NoOpDialogAction
        )
        // The dialog is marked non-cancelable, and its Close button runs the no-op action.
        builder.cancelable = false
        builder.setErrorIcon()
    }
}
