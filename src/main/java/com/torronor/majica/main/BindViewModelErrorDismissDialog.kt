/*
 * Same as BindViewModelErrorDialog, except that the close button runs BindViewModelNoOpDismiss and
 * cancelable is false. The error is still mapped through ModelMapper with the activity passed
 * along.
 */
package com.torronor.majica.main

import app.auth.signinemail.ModelMapper
import com.torronor.majica.domain.model.AppError

internal class BindViewModelErrorDismissDialog(
    private val error: AppError,
    private val activity: BaseMainActivity
) : (com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment.Builder) -> Unit {

    override fun invoke(
        builder: com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment.Builder
    ) {
        builder.setError(ModelMapper.toErrorUi(error, activity))
        builder.setPositiveButton(
            activity.getString(com.torronor.majica.R.string.close),
            BindViewModelNoOpDismiss
        )
        builder.cancelable = false
    }
}
