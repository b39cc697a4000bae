/*
 * Fills in an error alert dialog builder for the given AppError. The error is mapped to a readable
 * form that supplies both the message text and the readableError. The dialog gets a close-labelled
 * positive button with an empty click handler, is made cancelable, shows an error icon and records
 * an analytics screen id.
 */
package com.torronor.majica.features.home.linkinformation

import com.torronor.majica.R
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import app.error.ReadableError
import app.auth.signinemail.ModelMapper

internal class ShowErrorDialogLambda(private val error: AppError, private val fragment: LinkInformationFragment) : (ErrorAlertDialogFragment.Builder) -> Unit {
    public override operator fun invoke(builder: ErrorAlertDialogFragment.Builder) {
        // requireContext throws if the fragment is not attached, so the builder must be invoked
        // while it is.
        val model: ReadableError = ModelMapper.toErrorUi(this@ShowErrorDialogLambda.error, fragment.requireContext())
        builder.messageText = model.message
        builder.readableError = model
        val label: String = this@ShowErrorDialogLambda.fragment.getString(R.string.my_page_close)
        builder.setPositiveButton(label) {
        }
        
        builder.cancelable = true
        builder.setErrorIcon()
        builder.screenEvent = FirebaseAnalyticsScreenId.SNSLINK_ERROR_POPUP
    }
}
