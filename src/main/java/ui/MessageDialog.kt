/*
 * Holds the dialog's text, visibility flags and click callbacks as plain mutable fields; the view
 * references start as null. The titleText, messageText and listener properties are aliases over
 * the same backing fields, so writing either name changes one value.
 */
package ui

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.torronor.majica.R
import com.torronor.majica.textwebview.BaseDialog


/**
 * A message dialog with a title, a message and up to two buttons on R.layout.dialog_message; the
 * text dialog base sets its views up from these fields when it is created.
 */
class MessageDialog(context: Context) : BaseDialog(context) {

    val layoutRes: Int = R.layout.dialog_message

    /**
     * All six view references are null when the dialog is constructed.
     */
    var titleView: TextView? = null
    var messageView: TextView? = null
    var linkView: TextView? = null
    var linkView2: TextView? = null
    var negativeButton: Button? = null
    var positiveButton: Button? = null

    var title: String? = null
    var message: String? = null
    var negativeText: String? = null
    var positiveText: String? = null
    /**
     * Both buttons are shown unless these flags are set.
     */
    var hideNegative = false
    var hidePositive = false
    var negativeCallback: (() -> Unit)? = null
    var positiveCallback: (() -> Unit)? = null

    var titleText: String?
        get() = title
        set(value) { title = value }

    var messageText: String?
        get() = message
        set(value) { message = value }

    var negativeListener: (() -> Unit)?
        get() = negativeCallback
        set(value) { negativeCallback = value }

    var positiveListener: (() -> Unit)?
        get() = positiveCallback
        set(value) { positiveCallback = value }

    var cancelable = true
        @JvmName("updateCancelable")
        set(value) {
            // The initial true goes only into the field, so the dialog's own flag changes only on
            // a later assignment.
            field = value
            setCancelable(value)
        }

    var canceledOnTouchOutside = true
        /**
         * Renamed for the same reason, since Dialog already has setCanceledOnTouchOutside; the
         * initial value likewise bypasses this setter.
         */
        @JvmName("updateCanceledOnTouchOutside")
        set(value) {
            field = value
            setCanceledOnTouchOutside(value)
        }
}
