package com.torronor.majica.extension

import android.content.res.TypedArray
import android.view.View
import android.widget.EditText

/** The integer attribute at [index], or null when the attribute is not set. */
fun TypedArray.getIntOrNull(index: Int): Int? = if (hasValue(index)) getInt(index, 0) else null

fun View.removePadding() = setPadding(0, 0, 0, 0)

/** Lets the field take focus and input, or locks it. */
fun EditText.enableEditText(enabled: Boolean) {
    isEnabled = enabled
    isFocusable = enabled
    isFocusableInTouchMode = enabled
}

/** The typed text without surrounding blanks. */
fun EditText.textValueOf(): String = text?.toString()?.trim().orEmpty()

/** The typed text as it stands. */
fun EditText.plainTextOf(): String? = text?.toString()

fun EditText.clearEditText() = setText("")
