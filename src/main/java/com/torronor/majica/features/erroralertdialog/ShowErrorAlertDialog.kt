package com.torronor.majica.features.erroralertdialog

import androidx.fragment.app.Fragment

/**
 * Shows the app's error dialog over this fragment's activity, set up by [block]. Each host class
 * gets its own tag ("ErrorAlertDialogFragment." and its simple name). Nothing is shown while the
 * activity is finishing.
 */
internal fun Fragment.showErrorAlertDialog(block: ErrorAlertDialogFragment.Builder.() -> Unit) {
    val tag = "ErrorAlertDialogFragment." + javaClass.simpleName
    val activity = requireActivity()
    val builder = ErrorAlertDialogFragment.Builder().apply(block)
    if (activity.isFinishing || activity.isDestroyed) return
    ErrorAlertDialogFragment()
        .also { it.builder = builder }
        .show(activity.supportFragmentManager, tag)
}
