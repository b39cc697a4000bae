package com.torronor.majica.ui.main.register.termerror

import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel

/**
 * The view model of TermOfUseErrorPage, written from its caller: the screen reads nothing from it
 * beyond what BaseApiViewModel gives.
 */
class TermOfUseErrorViewModel : BaseApiViewModel()
