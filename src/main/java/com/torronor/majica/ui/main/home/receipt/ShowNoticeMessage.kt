package com.torronor.majica.ui.main.home.receipt

import android.content.Context
import com.torronor.majica.util.DialogUtil

/** The receipt notice as a titled message dialog with only the positive button. */
fun DialogUtil.showNoticeMessage(context: Context?, title: String?, message: String?) {
    showTitledMessage(context, title, message)
}
