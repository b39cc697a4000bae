/*
 * Shows an alert dialog described by a Builder, which callers fill in and assign to the builder
 * field before the dialog is created. onCreateDialog copies each part that was set onto a Material
 * alert builder: title, message, single-choice items and the two buttons. It also copies the
 * cancelable flag onto the fragment.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * An alert dialog kept by the fragment manager. The builder set by SignUpDialogs describes it; a
 * dialog recreated without one (after process death) dismisses itself.
 */
class AlertDialogFragment : DialogFragment() {

    /**
     * Read only in onCreateDialog, so it must be assigned before the fragment manager creates the
     * dialog.
     */
    @JvmField
    var builder: Builder? = null

    class Builder {
        var title: String? = null
        var message: String? = null
        var isCancelable: Boolean = true

        internal var items: Array<out CharSequence>? = null
        /**
         * -1 is the index Android's single-choice list treats as no item checked.
         */
        internal var checkedItem: Int = -1
        internal var itemListener: DialogInterface.OnClickListener? = null
        internal var positiveText: CharSequence? = null
        internal var positiveListener: DialogInterface.OnClickListener? = null
        internal var negativeText: CharSequence? = null
        internal var negativeListener: DialogInterface.OnClickListener? = null

        fun setSingleChoiceItems(
            items: Array<out CharSequence>,
            checkedItem: Int,
            listener: DialogInterface.OnClickListener
        ) {
            this.items = items
            this.checkedItem = checkedItem
            this.itemListener = listener
        }

        fun setPositiveButton(text: CharSequence, listener: DialogInterface.OnClickListener) {
            positiveText = text
            positiveListener = listener
        }

        fun setNegativeButton(text: CharSequence, listener: DialogInterface.OnClickListener) {
            negativeText = text
            negativeListener = listener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Copied to a local so the null check smart-casts; the mutable property could otherwise
        // change between reads.
        val builder = builder
        val alert = MaterialAlertDialogBuilder(requireContext())
        if (builder == null) {
            // Allows state loss because this can run while the fragment manager restores state; a
            // Dialog must still be returned, so an empty alert is built.
            dismissAllowingStateLoss()
            return alert.create()
        }
        // Set on the fragment, not the alert builder, because DialogFragment applies its own flag
        // to the dialog it shows.
        isCancelable = builder.isCancelable
        builder.title?.let { alert.setTitle(it) }
        builder.message?.let { alert.setMessage(it) }
        // The list appears only when items were set; a null listener is passed through as it
        // stands.
        builder.items?.let { alert.setSingleChoiceItems(it, builder.checkedItem, builder.itemListener) }
        // Each button appears only when its text was set.
        builder.positiveText?.let { alert.setPositiveButton(it, builder.positiveListener) }
        builder.negativeText?.let { alert.setNegativeButton(it, builder.negativeListener) }
        return alert.create()
    }
}
