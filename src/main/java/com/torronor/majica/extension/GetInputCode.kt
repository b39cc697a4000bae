package com.torronor.majica.extension

import android.widget.EditText

/**
 * The code entered in a field (blanks dropped), or null when none was entered. Written from its
 * caller (UnikoCalveRenFragment's sub code).
 */
fun EditText.getInputCode(): String? = text?.toString()?.replace(" ", "")?.takeIf { it.isNotEmpty() }
