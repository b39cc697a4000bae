package com.torronor.majica.extension

import android.widget.EditText

/**
 * The entered card number or PIN, without spaces, when it is exactly [length] digits; null
 * otherwise. Both card types ([cardType]) take the same lengths.
 */
@Suppress("UNUSED_PARAMETER")
fun EditText.validatedText(cardType: String, length: Int): String? =
    text?.toString()?.filterNot { it.isWhitespace() }?.takeIf { it.length == length && it.all(Char::isDigit) }
