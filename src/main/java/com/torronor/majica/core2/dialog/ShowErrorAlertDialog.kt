package com.torronor.majica.core2.dialog

import androidx.fragment.app.Fragment

/**
 * Shows an [ErrorAlertDialogFragment] set up by [config] on the activity's fragment manager, tagged
 * with the host's simple class name. Nothing is shown for a maintenance error (isDismissible) or
 * an app-auth error (isCloseOnAction): those are handled by their own screens.
 */
fun Fragment.showErrorAlertDialog(config: ErrorAlertDialogFragment.Builder.() -> Unit) {
    val builder = ErrorAlertDialogFragment.Builder().apply(config)
    if (!builder.isDismissible && !builder.isCloseOnAction) {
        ErrorAlertDialogFragment().also { it.builder = builder }
            .show(requireActivity().supportFragmentManager, "ErrorAlertDialogFragment." + javaClass.simpleName)
    }
}
