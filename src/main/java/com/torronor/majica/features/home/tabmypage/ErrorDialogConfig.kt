/*
 * Returns a builder block for the error alert dialog that shows the mapped AppError with one close
 * button.
 */
package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.R
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment
import app.auth.signinemail.ModelMapper.toErrorUi

internal fun TabMyPageFragment.errorDialogConfig(
    error: AppError,
): ErrorAlertDialogFragment.Builder.() -> Unit = {
    setError(error.toErrorUi(requireContext()))
    setPositiveButton(getString(R.string.my_page_close)) { /* no-op */ }
    cancelable = true
}
