package com.torronor.majica.ui.main.errorcomon

import common.ui.mvvm.viewmodel.CoreViewModel

/**
 * The view model of ErrorPageFragment, written from its caller: the screen reads nothing from it
 * beyond what CoreViewModel gives.
 */
class ErrorPagePresenter : CoreViewModel()
