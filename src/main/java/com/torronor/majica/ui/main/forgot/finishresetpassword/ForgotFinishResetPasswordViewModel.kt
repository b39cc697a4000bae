package com.torronor.majica.ui.main.forgot.finishresetpassword

import common.ui.mvvm.viewmodel.CoreViewModel

/**
 * The view model of ForgotFinishResetPasswordFragment, written from its caller: the screen reads nothing from it
 * beyond what CoreViewModel gives.
 */
class ForgotFinishResetPasswordViewModel : CoreViewModel()
