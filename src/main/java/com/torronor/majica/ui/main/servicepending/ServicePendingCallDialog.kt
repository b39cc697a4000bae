/*
 * Dialog that shows the given message. Cancel only closes it, while the call button closes it and
 * then runs the call callback.
 */
package com.torronor.majica.ui.main.servicepending

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.torronor.majica.R
import com.torronor.majica.extension.setOnSafeClickListener
import com.torronor.majica.ui.base.dialog.BaseDialog

class ServicePendingCallDialog(
    context: Context,
    private val message: String,
    val call: () -> Unit
) : BaseDialog(context) {

    override val layoutId: Int
        get() = R.layout.dialog_service_pending_call

    override fun initView() {
        findViewById<TextView>(R.id.tv_message)?.text = message

        findViewById<Button>(R.id.btn_cancel)?.setOnSafeClickListener {
            dismiss()
        }

        // The dialog is dismissed before call is invoked, so the callback runs while the dialog is
        // already closing.
        findViewById<Button>(R.id.btn_call)?.setOnSafeClickListener {
            dismiss()
            call()
        }
    }
}
