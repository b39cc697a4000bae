/*
 * Declares the verify screen's view model, which adds nothing to BaseViewModel.
 */
package com.torronor.majica.features.integrate.majica.verify

import com.torronor.majica.core2.base.BaseViewModel

class MajicaCalveRenVerifyViewModel : BaseViewModel()
