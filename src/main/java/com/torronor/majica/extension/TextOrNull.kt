package com.torronor.majica.extension

import com.torronor.majica.ui.view.InputView

/** The typed text, trimmed; null when nothing is typed. */
fun InputView.textOrNull(): String? = getTextValue().ifEmpty { null }
