/*
 * Dialog with a single action button that runs the confirm callback.
 */
package com.torronor.majica.ui.main.servicepending

import android.content.Context
import android.widget.Button
import com.torronor.majica.R
import com.torronor.majica.extension.setOnSafeClickListener
import com.torronor.majica.ui.base.dialog.BaseDialog

class ServicePendingConfirmDialog(
    context: Context,
    val confirm: () -> Unit
) : BaseDialog(context) {

    override val layoutId: Int
        get() = R.layout.dialog_service_pending_confirm

    override fun initView() {
        // This does not dismiss the dialog, so it stays open after confirm unless the callback
        // closes it.
        findViewById<Button>(R.id.btn_action)?.setOnSafeClickListener {
            confirm()
        }
    }
}
