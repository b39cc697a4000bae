package com.torronor.majica.extension

import android.widget.EditText
import com.torronor.majica.ui.view.PickDateView

/** The text typed in this field, trimmed ("" when none). */
fun EditText.getInputText(): String = textValueOf()

/** The date this view shows, null when it shows none. */
fun PickDateView.getInputText(): String? = getDate().ifEmpty { null }
