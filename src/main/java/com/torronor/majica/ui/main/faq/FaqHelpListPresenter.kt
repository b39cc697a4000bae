package com.torronor.majica.ui.main.faq

import common.ui.mvvm.viewmodel.CoreViewModel

/**
 * The view model of FaqHelpListFragment, written from its caller: the screen reads nothing from it
 * beyond what CoreViewModel gives.
 */
class FaqHelpListPresenter : CoreViewModel()
