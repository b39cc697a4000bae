package com.torronor.majica.ui.main.home.menu.integrate.majca.personalerror

import common.ui.mvvm.viewmodel.CoreViewModel

/**
 * The view model of MajicaIntegratePersonalErrorFragment, written from its caller: the screen reads nothing from it
 * beyond what CoreViewModel gives.
 */
class MajicaIntegratePersonalErrorViewModel : CoreViewModel()
