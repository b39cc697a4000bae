package com.torronor.majica.features.erroralertdialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Shows an [ErrorAlertDialogFragment] set up by [config] on the activity's fragment manager. The
 * tag carries the host's simple class name, so each host has its own dialog tag.
 */
internal fun Fragment.showErrorAlertDialog(config: ErrorAlertDialogFragment.Builder.() -> Unit) =
    requireActivity().showErrorAlertDialog(javaClass.simpleName, config)

/** Activity form of [showErrorAlertDialog]; [tag] names the host in the dialog's tag. */
internal fun FragmentActivity.showErrorAlertDialog(
    tag: String,
    config: ErrorAlertDialogFragment.Builder.() -> Unit,
) {
    val builder = ErrorAlertDialogFragment.Builder().apply(config)
    ErrorAlertDialogFragment().also { it.builder = builder }
        .show(supportFragmentManager, "ErrorAlertDialogFragment.$tag")
}
