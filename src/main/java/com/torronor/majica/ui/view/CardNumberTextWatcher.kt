package com.torronor.majica.ui.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Shows a card number in groups of four digits ("1234 5678 9012 3456") as it is typed, written
 * from its callers (the card confirm screens add and remove it on their number field). Anything
 * but digits is dropped; the caret goes to the end after a regroup.
 */
class CardNumberTextWatcher(private val editText: EditText) : TextWatcher {
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val grouped = s.filter { it.isDigit() }.chunked(GROUP).joinToString(" ")
        if (grouped == s.toString()) return
        formatting = true
        editText.setText(grouped)
        editText.setSelection(grouped.length)
        formatting = false
    }

    private companion object {
        const val GROUP = 4
    }
}
