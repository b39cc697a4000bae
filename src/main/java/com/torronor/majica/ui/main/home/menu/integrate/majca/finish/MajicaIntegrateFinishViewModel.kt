package com.torronor.majica.ui.main.home.menu.integrate.majca.finish

import common.ui.mvvm.viewmodel.CoreViewModel

/**
 * The view model of MajicaIntegrateFinishFragment, written from its caller: the screen reads nothing from it
 * beyond what CoreViewModel gives.
 */
class MajicaIntegrateFinishViewModel : CoreViewModel()
