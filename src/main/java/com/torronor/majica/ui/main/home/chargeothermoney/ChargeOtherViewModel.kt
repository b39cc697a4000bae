package com.torronor.majica.ui.main.home.chargeothermoney

import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel

/**
 * The view model of ChargeOtherMoneyFragment, written from its caller: the screen reads nothing from it
 * beyond what BaseApiViewModel gives.
 */
class ChargeOtherViewModel : BaseApiViewModel()
