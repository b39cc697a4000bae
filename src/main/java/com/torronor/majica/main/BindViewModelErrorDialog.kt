/*
 * Fills an error alert dialog builder with the error mapped to its UI form by ModelMapper and a
 * close button that does nothing through BindViewModelNoOpClose. The dialog stays cancelable.
 */
package com.torronor.majica.main

import app.auth.signinemail.ModelMapper
import com.torronor.majica.domain.model.AppError

internal class BindViewModelErrorDialog(
    private val error: AppError,
    private val activity: BaseMainActivity
) : (com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment.Builder) -> Unit {

    override fun invoke(
        builder: com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment.Builder
    ) {
        builder.setError(ModelMapper.toErrorUi(error, activity))
        builder.setPositiveButton(
            activity.getString(com.torronor.majica.R.string.close),
            BindViewModelNoOpClose
        )
        builder.cancelable = true
    }
}
