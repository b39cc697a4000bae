package com.torronor.majica.ui.main.home.inputhealth

import android.content.Context
import com.torronor.majica.util.DialogUtil

/** An input error as a message dialog under the default title. */
internal fun DialogUtil.showErrorMessage(context: Context?, message: String?) {
    showMessageWithDefaultTitle(context, message)
}
