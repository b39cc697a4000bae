package com.torronor.majica.ui.main.home.menu.integrate.majca.description

import common.ui.mvvm.viewmodel.CoreViewModel

/**
 * The view model of IntegrateDescriptionFragment, written from its caller: the screen reads nothing from it
 * beyond what CoreViewModel gives.
 */
class IntegrateDescriptionViewModel : CoreViewModel()
