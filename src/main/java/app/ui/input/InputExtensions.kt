package app.ui.input

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Runs action when the field is touched (finger down), before it may gain focus; the touch is
 * not consumed, so the field still takes focus and places the cursor.
 */
@SuppressLint("ClickableViewAccessibility")
fun EditText.doOnInputTouched(action: () -> Unit) {
    setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) action()
        false
    }
}

/** Hides the error line (and its reserved space) when hidden, shows it otherwise. */
fun TextInputLayout.setErrorHidden(hidden: Boolean) {
    isErrorEnabled = !hidden
}
