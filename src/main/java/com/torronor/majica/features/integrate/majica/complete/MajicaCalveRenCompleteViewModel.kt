/*
 * Hilt-injected view model for the completion screen, with no dependencies or state beyond its
 * base class.
 */
package com.torronor.majica.features.integrate.majica.complete

import com.torronor.majica.core2.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MajicaCalveRenCompleteViewModel @Inject constructor(
) : BaseViewModel()
