package com.torronor.majica.ui.main.home.menu.integrate.uniko.description

import common.ui.mvvm.viewmodel.CoreViewModel

/**
 * The view model of UniKoIntegrateDescriptionFragment, written from its caller: the screen reads nothing from it
 * beyond what CoreViewModel gives.
 */
class UniKoIntegrateDescriptionViewModel : CoreViewModel()
