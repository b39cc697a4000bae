package com.torronor.majica.extension

import com.torronor.majica.ui.view.InputView

/** The entered text, trimmed, or null when the field is empty. */
val InputView.textValueOrNull: String?
    get() = textValue.ifEmpty { null }
