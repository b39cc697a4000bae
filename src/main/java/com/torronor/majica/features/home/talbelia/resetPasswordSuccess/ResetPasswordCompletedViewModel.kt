/*
 * Adds nothing to BaseViewModel; the SavedStateHandle parameter is accepted but not kept.
 */
package com.torronor.majica.features.home.talbelia.resetPasswordSuccess

import androidx.lifecycle.SavedStateHandle
import com.torronor.majica.core2.base.BaseViewModel

class ResetPasswordCompletedViewModel(
  savedStateHandle: SavedStateHandle
) : BaseViewModel()
