package com.torronor.majica.util

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.EditText

/**
 * Links the two fields of a Japanese postal code ("123" - "4567"), written from its callers: a
 * full first field (3 digits) moves the focus to the second, and delete in an empty second field
 * goes back to the first.
 */
object ZipCodeLinker {
    private const val FIRST_LENGTH = 3

    @JvmStatic
    val instance: ZipCodeLinker get() = this

    @JvmStatic
    fun link(first: EditText, second: EditText) {
        first.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                if (first.hasFocus() && (s?.length ?: 0) >= FIRST_LENGTH) {
                    second.requestFocus()
                    second.setSelection(second.text?.length ?: 0)
                }
            }
        })
        second.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
                second.text.isNullOrEmpty()
            ) {
                first.requestFocus()
                first.setSelection(first.text?.length ?: 0)
                true
            } else {
                false
            }
        }
    }
}
