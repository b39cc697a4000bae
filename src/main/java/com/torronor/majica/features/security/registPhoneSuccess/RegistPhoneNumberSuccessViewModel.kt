/*
 * Hilt-injected view model with no members of its own beyond what BaseViewModel gives.
 */
package com.torronor.majica.features.security.registPhoneSuccess

import com.torronor.majica.core2.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RegistPhoneNumberSuccessViewModel @Inject constructor() : BaseViewModel() {}
