package com.torronor.majica.extension

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.torronor.majica.R
import com.torronor.majica.util.DialogUtil

/**
 * Tells the user the permission is off and offers the app's settings screen, where it can be
 * turned on (after a refused or dismissed request).
 */
fun Fragment.showGotoSettingsDialog(permission: AppPermission) {
    val context = context ?: return
    val message = when (permission) {
        AppPermission.CallPhone -> R.string.message_permission_call_phone
        AppPermission.Camera -> R.string.message_permission_camera
        AppPermission.CoarseLocation, AppPermission.FineLocation -> R.string.message_permission_location
    }
    DialogUtil.instance.showMessage(
        context,
        context.getString(R.string.title_dialog_no_permission),
        context.getString(message),
        context.getString(R.string.text_go_to_setting),
        {
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", context.packageName, null))
            )
        },
        context.getString(R.string.btn_cancel)
    )
}
