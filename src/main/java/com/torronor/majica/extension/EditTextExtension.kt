package com.torronor.majica.extension

import android.content.res.TypedArray
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText

/** The integer attribute at [index], or null when the attribute is not set. */
fun TypedArray.getIntOrNull(index: Int): Int? = if (hasValue(index)) getInt(index, 0) else null

fun View.removePadding() = setPadding(0, 0, 0, 0)

/** Shows the typed text when [enabled] (the show-password switch) and masks it otherwise. */
fun EditText.enableEditText(enabled: Boolean) {
    transformationMethod = if (enabled) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
}

/** The typed text without surrounding blanks. */
fun EditText.textValueOf(): String = text?.toString()?.trim().orEmpty()

/** The typed text as it stands. */
fun EditText.plainTextOf(): String? = text?.toString()

fun EditText.clearEditText() = setText("")
