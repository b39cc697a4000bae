package com.torronor.majica

import android.app.Activity
import com.torronor.majica.ui.main.MainActivity

/**
 * Moves on from a confirmation step: inside MainActivity it returns to home; from any other
 * activity it starts MainActivity, finishing the current one when finishCurrent is true.
 */
fun Activity.openNextScreen(finishCurrent: Boolean = true) {
    if (this is MainActivity) {
        navigateBackToHome()
        return
    }
    startActivity(MainActivity.createIntent(this))
    if (finishCurrent) finish()
}
