package app.ui.listeners

import android.view.KeyEvent
import android.widget.TextView

/** Runs the callback on any editor action (Next, Done, ...) of the field; the action counts as handled. */
class EditorActionCallbackListener(
    private val callback: () -> Unit,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        callback()
        return true
    }
}
