/*
 * Empty view model for the integration container, inheriting everything from BaseViewModel.
 */
package com.torronor.majica.features.integrate

import com.torronor.majica.core2.base.BaseViewModel

class IntegrateContainerViewModel : BaseViewModel()
