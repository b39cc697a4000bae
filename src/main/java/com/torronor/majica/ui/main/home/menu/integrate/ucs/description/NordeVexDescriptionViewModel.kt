package com.torronor.majica.ui.main.home.menu.integrate.ucs.description

import common.ui.mvvm.viewmodel.CoreViewModel

/**
 * The view model of NordeVexDescriptionFragment, written from its caller: the screen reads nothing from it
 * beyond what CoreViewModel gives.
 */
class NordeVexDescriptionViewModel : CoreViewModel()
