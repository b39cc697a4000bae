/*
 * Fills an error dialog builder for a failed store search. The failure's app error becomes a UI
 * error, which supplies the dialog text, and the dialog's close button turns off the fragment's
 * loading UI.
 */
package com.torronor.majica.features.storesearch.storesearch

import com.torronor.majica.R
import com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment
import app.dialog.LoadingDialogs
import app.auth.signinemail.ModelMapper
import app.storesearch2.StoreSearchResult

internal class ErrorAlertDialogAction(
    private val result: StoreSearchResult,
    private val fragment: StoreSearchFragment
) : (ErrorAlertDialogFragment.Builder) -> Unit {

    override fun invoke(builder: ErrorAlertDialogFragment.Builder) {
        // Precondition: result must be a Failure, or this cast throws ClassCastException.
        val appError = (result as StoreSearchResult.Failure).appError
        val errorUi = ModelMapper.toErrorUi(appError, fragment.requireContext())

        builder.messageText = errorUi.message
        builder.readableError = errorUi

        // Closing the dialog hides the loading UI
        builder.setPositiveButton(
            fragment.getString(R.string.close)
        ) {
            LoadingDialogs.renderLoadingUI(fragment, false)
        }

        builder.cancelable = false
        builder.setErrorIcon()
    }
}
