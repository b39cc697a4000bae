package com.torronor.majica.ui.main.register.selectmethodnocard

import com.torronor.majica.ui.main.basestepregister.BaseStepRegisterViewModel

/**
 * The view model of the no-card registration's method choice: it only holds the registration
 * params handed on to the phone or email step.
 */
class SelectMethodNoCardViewModel : BaseStepRegisterViewModel()
