package com.torronor.majica.ui.base.dialog

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.view.WindowManager
import timber.log.Timber

/**
 * Shows a dialog only while its activity can take a window: a dialog whose activity is finishing
 * or destroyed is not shown, and a window token that is no longer valid is logged instead of
 * crashing the app.
 */
class DialogWrapper(private val dialog: Dialog) {

    fun show() {
        val activity = findActivity()
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) return
        try {
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            Timber.e(e, "Show dialog error")
        }
    }

    private fun findActivity(): Activity? {
        var context = dialog.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }
}
