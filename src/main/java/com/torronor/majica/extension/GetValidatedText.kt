package com.torronor.majica.extension

import android.widget.EditText

/**
 * The digits entered in a card field (spaces of the card-number formatting dropped) when they are
 * exactly [length] digits, else null. [cardType] names the card the field belongs to ("typeMajica"
 * ...); every card type checks its numbers the same way. Written from its caller
 * (MajicaCalveRenFragment).
 */
@Suppress("UNUSED_PARAMETER")
fun EditText.getValidatedText(cardType: String, length: Int): String? {
    val digits = text?.toString()?.replace(" ", "").orEmpty()
    return digits.takeIf { it.length == length && it.all(Char::isDigit) }
}
