/*
 * Shows a phone number and lets the user cancel or call it; the call button either starts the call
 * directly or, when the call permission is missing, hands the number back to the caller through a
 * callback.
 */
package com.torronor.majica.ui.dialog

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torronor.majica.R
import com.torronor.majica.extension.setOnSafeClickListener
import com.torronor.majica.ui.base.dialog.BaseDialog

/**
 * requireNotNull throws IllegalArgumentException at construction if the context is null.
 */
class CallCenterDialog(
    context: Context?,
    private val phoneUrl: String,
    private val onClickPermissionCall: ((phoneUrl: String) -> Unit)? = null,
    private val onClickCall: (() -> Unit)? = null
) : BaseDialog(requireNotNull(context)) {

    override val layoutId: Int = R.layout.dialog_call_center

    override fun initView() {
        val btnCancel = findViewById<Button?>(R.id.btn_cancel)
        val btnCall = findViewById<Button?>(R.id.btn_call)
        val tvMessage = findViewById<TextView?>(R.id.tv_message)

        // Only the "tel:" prefix is removed for display, so "tel:0120123456" shows as
        // "0120123456".
        tvMessage?.text = phoneUrl.replace("tel:", "")

        btnCancel?.setOnSafeClickListener { dismiss() }

        btnCall?.setOnSafeClickListener {
            dismiss()
            // Below API 23 the permission is granted at install, so the check is skipped and the
            // call starts directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CALL_PHONE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                onClickPermissionCall?.invoke(phoneUrl)
            } else {
                val intent = Intent(Intent.ACTION_CALL).apply {
                    data = Uri.parse(phoneUrl)
                }
                context.startActivity(intent)
            }
            // Runs after either branch, including when only the permission callback was invoked.
            onClickCall?.invoke()
        }
    }
}
