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
    override fun invoke(p1: Any) {
        // The caller must pass an ErrorAlertDialogFragment.Builder, or this cast throws.
        p1 as ErrorAlertDialogFragment.Builder
        // Valid only for a failure result, because this cast throws for any other
        // SearchStoreResult.
        val erroUi =
            (result as SearchStoreResult.SearchStoreFailure).appError.toReadableError(fragment.requireContext())
        p1.messageText = erroUi.message
        p1.readableError = erroUi
        // Pressing close turns the loading UI off again.
        p1.setPositiveButton(fragment.getString(R.string.close)) {
            fragment.renderLoadingUI(false)
        }
        p1.cancelable = false
        p1.setErrorIcon()
    }
}
