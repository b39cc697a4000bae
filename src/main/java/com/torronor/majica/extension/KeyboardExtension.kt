package com.torronor.majica.extension

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Shows the soft keyboard for the activity's focused view, if it has one. */
fun Activity.showKeyboard() {
    val view = currentFocus ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/** Java-friendly form: shows the keyboard of the given activity. */
@JvmName("showKeyboardOf")
fun showKeyboard(activity: Activity) = activity.showKeyboard()
