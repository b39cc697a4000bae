/*
 * Holds the current navigation destination in a state flow. navigateTo publishes a route,
 * navigateBack publishes null, and getDestinations gives collectors a read-only view.
 */
package app.main;

import app.navigation.NavigationConfiguration;

import com.torronor.majica.navigator.MainNavigationManager;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateNavigationManager implements MainNavigationManager {

    public final MutableStateFlow<NavigationConfiguration> state;
    public final StateFlow<NavigationConfiguration> flow;

    public StateNavigationManager() {
        super();
        // Starts at null, the same value navigateBack sets.
        MutableStateFlow<NavigationConfiguration> mutableState = StateFlowKt.MutableStateFlow(null);
        state = mutableState;
        flow = FlowKt.asStateFlow(mutableState);
    }

    @Override
    public final StateFlow<NavigationConfiguration> getDestinations() {
        return flow;
    }

    @Override
    public final void navigateTo(NavigationConfiguration route) {
            // StateFlow skips a value equal to the current one, so navigating to an equal route
            // twice in a row emits only once.
            state.setValue(route);
    }

    @Override
    public final void navigateBack() {
        state.setValue(null);
    }

}
