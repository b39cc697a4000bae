package textinput

import android.widget.EditText

/** Runs [callback] when the keyboard's action key is pressed and when the field loses focus. */
fun EditText.setEditorActionListeners(callback: () -> Unit) {
    setOnEditorActionListener { _, _, _ ->
        callback()
        false
    }
    setOnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) callback()
    }
}
