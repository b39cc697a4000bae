/*
 * Fills in an error-dialog builder for a timeline failure: the AppError is mapped to a displayable
 * error, a single close button gets a listener that does nothing, and the dialog is made
 * non-cancellable.
 */
package com.torronor.majica.features.home.tabhome.timeline

import com.torronor.majica.R
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment
import app.auth.signinemail.ModelMapper

internal class ShowErrorDialogAction(
    private val error: AppError,
    private val fragment: TimeLineFragment
) : (ErrorAlertDialogFragment.Builder) -> Unit {
    override fun invoke(builder: ErrorAlertDialogFragment.Builder) {
        // requireContext throws if the fragment is no longer attached when the builder runs.
        builder.setError(
            error = ModelMapper.toErrorUi(
                error,
                fragment.requireContext()
            )
        )
        builder.setPositiveButton(
            text = fragment.getString(R.string.home_tab_timeline_close),
            listener = ShowErrorDialogNoOp
        )
        builder.cancelable = false
    }
}
