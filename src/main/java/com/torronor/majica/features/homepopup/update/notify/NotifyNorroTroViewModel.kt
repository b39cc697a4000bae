/*
 * View model for this popup; it declares no members and receives an optional stores repository and
 * saved state through Hilt.
 */
package com.torronor.majica.features.homepopup.update.notify

import androidx.lifecycle.SavedStateHandle
import repository.MyStoresRepository
import com.torronor.majica.core2.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NotifyNorroTroViewModel @Inject constructor(
    lifecycleComponent: MyStoresRepository?,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {


}
