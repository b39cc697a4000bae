package com.torronor.majica.extension

import app.shared.PasswordValidator
import com.torronor.majica.ui.view.InputView

/** The entered mobile number (11 half-width digits), or null when the field holds none. */
fun InputView.getPhoneNumberOrNull(): String? =
    textValue.takeIf { PasswordValidator.phoneNumberRegex.matches(it) }
