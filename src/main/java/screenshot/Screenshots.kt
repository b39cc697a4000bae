package screenshot

import android.app.Activity
import android.view.WindowManager

/** Keeps the activity's window out of screenshots and screen recordings (FLAG_SECURE). */
fun Activity.disableScreenshots() {
    window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
}

/** Lets the activity's window be captured again. */
fun Activity.enableScreenshots() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
}
