package app.ui.listeners

import android.view.View

/**
 * Runs the callback when the field loses focus.
 */
class FocusChangeCallbackListener(
    val callback: () -> Unit
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) callback()
    }
}
