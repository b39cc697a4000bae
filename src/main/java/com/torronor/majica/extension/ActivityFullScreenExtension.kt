package com.torronor.majica.extension

import android.app.Activity
import android.view.WindowManager

/** Hides the status bar while a full-screen popup (the enlarged card) is shown, and shows it again. */
fun Activity.setFullScreen(fullScreen: Boolean) {
    if (fullScreen) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
