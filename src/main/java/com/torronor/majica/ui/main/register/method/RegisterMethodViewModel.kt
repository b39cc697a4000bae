package com.torronor.majica.ui.main.register.method

import common.ui.mvvm.viewmodel.CoreViewModel
import me.prilarel.domain.params.RegisterParams

/**
 * The view model of RegisterMethodFragment, written from its caller: the registration parameters
 * the chosen method starts from (a new member's start with registerType "typeNew").
 */
class RegisterMethodViewModel : CoreViewModel() {
    var registerParams: RegisterParams = RegisterParams()
}
