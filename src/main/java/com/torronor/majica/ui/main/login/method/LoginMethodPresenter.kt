package com.torronor.majica.ui.main.login.method

import common.ui.mvvm.viewmodel.CoreViewModel

/**
 * The view model of LoginMethodFragment, written from its caller: the screen reads nothing from it
 * beyond what CoreViewModel gives.
 */
class LoginMethodPresenter : CoreViewModel()
