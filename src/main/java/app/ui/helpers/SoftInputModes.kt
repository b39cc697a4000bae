package app.ui.helpers

import android.app.Activity
import android.view.WindowManager

/**
 * Lets the window shrink above the soft keyboard, so a screen's inputs and button stay visible
 * while typing. Set while the screen is shown.
 */
fun Activity.setAdjustResizeMode() {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}

/**
 * Gives the window back the default soft input handling when the screen is left.
 */
fun Activity.resetSoftInputMode() {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED)
}
