/*
 * ViewModel with no state or logic of its own, built by Hilt with a SavedStateHandle.
 */
package com.torronor.majica.features.home.versionnlicense

import androidx.lifecycle.SavedStateHandle
import com.torronor.majica.core2.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class VersionAndLicenseViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : BaseViewModel()
