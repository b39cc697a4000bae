package com.torronor.majica.extension

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** The done key of this field closes the keyboard and takes the focus away. */
fun EditText.setupEditText() {
    setOnEditorActionListener { view, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(view.windowToken, 0)
            view.clearFocus()
        }
        false
    }
}

/** [EditText.setupEditText] in the call form the card screens use. */
@JvmName("setupEditTextOf")
fun setupEditText(editText: EditText) = editText.setupEditText()
