package features.security

import kotlinx.coroutines.flow.update
import features.security.SecurityState

fun SecurityViewModel.updateMenuSelected(action: SecurityState.UpdateMenuSelected) {
    // update may rerun this lambda under contention, so keep it side-effect free.
    stateFlow.update { oldState ->
        oldState.copy(itemMenu = action.menu)
    }
}
