/*
 * Builds a non-cancellable popup whose width is the screen width minus two popup margins, using
 * text, flags and callbacks held by the concrete MessageDialog. onCreate inflates that dialog's
 * layout, looks up its views, fills or hides each one and wires both buttons to dismiss and then
 * run their callbacks. Dismissal runs every entry in actions, and cancellation runs every non-null
 * entry in callbacks. The show, dismiss and cancel overrides discard any exception the framework
 * throws.
 */
package com.torronor.majica.textwebview

import android.content.Context
import android.os.Bundle
import android.view.View
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import androidx.appcompat.app.AppCompatDialog
import ui.MessageDialog

abstract class BaseDialog(context: Context) : AppCompatDialog(context, 0) {

    /**
     * Run in list order each time the dialog is dismissed, through the listener set in onCreate.
     */
    val actions = arrayListOf<() -> Unit>()

    /**
     * Run only on cancel. Null entries are skipped. Cancelling also dismisses, so actions run as
     * well.
     */
    val callbacks = arrayListOf<(() -> Unit)?>()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A transparent window background lets the inflated layout provide the visible background.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)

        // The views and settings are held by the concrete dialog
        val dialog = this as MessageDialog

        val dialogHomeView = View.inflate(context, dialog.layoutRes, null)
        this.setContentView(dialogHomeView)

        // Example: a 1080px screen with a 40px margin gives 1080 - 80 = 1000px of width.
        val horizontalMargins = context.resources.getDimensionPixelOffset(R.dimen.margin_horizontal_popup_outside) * 2
        val params = dialogHomeView.layoutParams
        params.width = context.resources.displayMetrics.widthPixels - horizontalMargins
        dialogHomeView.layoutParams = params

        dialog.titleView = dialog.findViewById(R.id.tv_title)
        dialog.messageView = dialog.findViewById(R.id.tv_message)
        dialog.linkView = dialog.findViewById(R.id.tv_link)
        dialog.linkView2 = dialog.findViewById(R.id.tv_link_2)
        dialog.negativeButton = dialog.findViewById(R.id.bt_negative)
        dialog.positiveButton = dialog.findViewById(R.id.bt_positive)

        dialog.titleView?.text = dialog.title

        // A null or blank message hides the view rather than showing an empty line.
        if (dialog.message.isNullOrBlank()) {
            dialog.messageView?.hide()
        } else {
            dialog.messageView?.text = dialog.message
        }

        dialog.linkView?.hide()
        dialog.linkView2?.hide()

        // A blank text keeps the label that the layout defines.
        if (!dialog.negativeText.isNullOrBlank()) {
            dialog.negativeButton?.text = dialog.negativeText
        }
        if (dialog.hideNegative) {
            dialog.negativeButton?.hide()
        } else {
            dialog.negativeButton?.setThrottledClickListener {
                dismiss()
                dialog.negativeCallback?.invoke()
            }
        }

        if (!dialog.positiveText.isNullOrBlank()) {
            dialog.positiveButton?.text = dialog.positiveText
        }
        if (dialog.hidePositive) {
            dialog.positiveButton?.hide()
        } else {
            dialog.positiveButton?.setThrottledClickListener {
                dismiss()
                dialog.positiveCallback?.invoke()
            }
        }

        // The dismiss listener covers both button taps and direct dismiss calls.
        setOnDismissListener {
            actions.forEach { it() }
        }
        setOnCancelListener {
            callbacks.forEach { it?.invoke() }
        }
    }

    fun showSafely() {
        try {
            super.show()
        } catch (e: Exception) {
        }
    }

    final override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * A failed show leaves the dialog hidden without any error reaching the caller.
     */
    final override fun show() {
        try {
            super.show()
        } catch (e: Exception) {
        }
    }

    final override fun cancel() {
        try {
            super.cancel()
        } catch (e: Exception) {
        }
    }
}
