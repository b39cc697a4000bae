package com.torronor.majica.features.erroralertdialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Shows the app's error dialog over this fragment's activity, set up by [config]. Each host class
 * gets its own tag ("ErrorAlertDialogFragment." and its simple name). Nothing is shown while the
 * activity is finishing.
 */
internal fun Fragment.showErrorAlertDialog(config: ErrorAlertDialogFragment.Builder.() -> Unit) =
    requireActivity().showErrorAlertDialog(javaClass.simpleName, config)

/** Activity form of [showErrorAlertDialog]; [tag] names the host in the dialog's tag. */
internal fun FragmentActivity.showErrorAlertDialog(
    tag: String,
    config: ErrorAlertDialogFragment.Builder.() -> Unit,
) {
    val builder = ErrorAlertDialogFragment.Builder().apply(config)
    if (isFinishing || isDestroyed) return
    ErrorAlertDialogFragment()
        .also { it.builder = builder }
        .show(supportFragmentManager, "ErrorAlertDialogFragment.$tag")
}
