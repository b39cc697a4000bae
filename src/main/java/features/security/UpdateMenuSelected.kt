/*
 * Records the chosen menu in the view model's state.
 */
package features.security

import kotlinx.coroutines.flow.update
import features.security.SecurityState
import com.torronor.majica.features.security.listmethod.SecurityViewModel

fun SecurityViewModel.updateMenuSelected(action: SecurityState.UpdateMenuSelected) {
    // update applies the copy atomically and retries on concurrent change, so other state fields
    // are kept.
    stateFlow.update { oldState ->
        oldState.copy(menuSelected = action.menu)
    }
}
