package app.ui.listeners

import android.view.KeyEvent
import android.widget.TextView

/**
 * Runs the callback on any editor action of the field (done, next, enter) and lets the default
 * handling go on.
 */
class EditorActionCallbackListener(
    val callback: () -> Unit
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        callback()
        return false
    }
}
