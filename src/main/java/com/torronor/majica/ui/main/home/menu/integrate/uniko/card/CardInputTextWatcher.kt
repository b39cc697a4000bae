package com.torronor.majica.ui.main.home.menu.integrate.uniko.card

import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps a card field (number or sub code) to digits: any other character typed or pasted is taken
 * out again. Written from its caller (UnikoCalveRenFragment).
 */
class CardInputTextWatcher : TextWatcher {

    private var editing = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (editing || s == null) return
        editing = true
        for (i in s.length - 1 downTo 0) {
            if (!s[i].isDigit()) s.delete(i, i + 1)
        }
        editing = false
    }
}
