/*
 * Dialog with a cancel button, which only closes it, and an action button that runs the pending
 * callback.
 */
package com.torronor.majica.ui.main.servicepending

import android.content.Context
import android.widget.Button
import com.torronor.majica.R
import com.torronor.majica.extension.setOnSafeClickListener
import com.torronor.majica.ui.base.dialog.BaseDialog

class ServicePendingDialog(
    context: Context,
    val pending: () -> Unit
) : BaseDialog(context) {

    override val layoutId: Int
        get() = R.layout.dialog_service_pending

    override fun initView() {
        findViewById<Button>(R.id.btn_cancel)?.setOnSafeClickListener {
            dismiss()
        }

        // Unlike cancel, this does not dismiss the dialog, so it stays shown after pending runs
        // unless it is closed elsewhere.
        findViewById<Button>(R.id.btn_action)?.setOnSafeClickListener {
            pending()
        }
    }
}
