/*
 * Applied to a dialog builder, it maps the AppError to a UI model with the fragment's context and
 * resources, so it must run while the fragment is attached, since requireContext throws otherwise.
 */
package com.torronor.majica.features.home.tabhome

import app.auth.signinemail.ModelMapper
import com.torronor.majica.R
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment

// Configures the non-cancelable error alert dialog shown by showErrorDialog.
private class ErrorDialogSetup(
    private val error: AppError,
    private val fragment: TabHomeFragment
) : ((ErrorAlertDialogFragment.Builder) -> Unit) {

    override fun invoke(builder: ErrorAlertDialogFragment.Builder) {
        builder.setError(ModelMapper.toErrorUi(error, fragment.requireContext()))
        val closeString = fragment.getString(R.string.home_tab_timeline_close)
        // The click handler is empty, so pressing close runs no extra code.
        builder.setPositiveButton(closeString) { }
        builder.cancelable = false
    }
}
