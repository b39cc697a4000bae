package com.torronor.majica.ui.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps a card number field to digits, written from its callers (the card confirm screens add
 * and remove it on their 16-character number field): spaces, hyphens and other characters typed,
 * pasted or set from a scan are dropped as they come in, and the caret goes to the end.
 */
class CardNumberTextWatcher(private val editText: EditText) : TextWatcher {
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val digits = s.filter { it.isDigit() }.toString()
        if (digits == s.toString()) return
        formatting = true
        editText.setText(digits)
        editText.setSelection(editText.text?.length ?: 0)
        formatting = false
    }
}
