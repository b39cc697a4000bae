/*
 * Configures an ErrorAlertDialogFragment.Builder for a failed store search: it turns the failure's
 * appError into readable text, then sets the message, a close button and the error icon, and makes
 * the dialog non-cancelable.
 */
package com.torronor.majica.features.auth.store

import com.torronor.majica.R
import com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment
import app.dialog.renderLoadingUI
import app.auth.signinemail.ModelMapper.toReadableError
import app.storeselection2.SearchStoreResult

class SearchStoreFailureDialogSetup(
    private val result: SearchStoreResult,
    private val fragment: StoreSelectionFragment
) : (Any) -> Unit {
    override fun invoke(builder: Any) {
        builder as ErrorAlertDialogFragment.Builder
        // Throws ClassCastException unless result is a SearchStoreFailure.
        val erroUi =
            (result as SearchStoreResult.SearchStoreFailure).appError.toReadableError(fragment.requireContext())
        builder.messageText = erroUi.message
        builder.readableError = erroUi
        builder.setPositiveButton(fragment.getString(R.string.close)) {
            // Closing the dialog hides the loading UI.
            fragment.renderLoadingUI(false)
        }
        builder.cancelable = false
        builder.setErrorIcon()
    }
}
