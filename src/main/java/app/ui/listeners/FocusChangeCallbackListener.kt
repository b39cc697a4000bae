package app.ui.listeners

import android.view.View

/** Runs the callback when the field loses focus, the same callback as its editor action. */
class FocusChangeCallbackListener(
    private val callback: () -> Unit,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) callback()
    }
}
