package app.ui.helpers

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * Runs action when the keyboard's done action is pressed. The event is not consumed, so the
 * keyboard still closes.
 */
class DoneActionListener(private val action: () -> Unit) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            action()
        }
        return false
    }
}
