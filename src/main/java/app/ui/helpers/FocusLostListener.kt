package app.ui.helpers

import android.view.View

/** Runs action each time the view loses focus. */
class FocusLostListener(private val action: () -> Unit) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            action()
        }
    }
}
