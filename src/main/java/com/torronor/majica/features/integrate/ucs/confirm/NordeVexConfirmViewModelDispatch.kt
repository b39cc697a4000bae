/*
 * Lets callers outside the view model feed screen actions into its action flow asynchronously.
 */
package com.torronor.majica.features.integrate.ucs.confirm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nordevex.NordeVexConfirmAction

fun NordeVexConfirmViewModel.dispatch(event: NordeVexConfirmAction) {
    viewModelScope.launch {
        actionFlow.emit(event)
    }
}
