/*
 * Feeds NavController destination changes into a coroutine channel. Each destination passed to
 * onDestinationChanged is offered to the ProducerScope, and the controller and arguments are not
 * used.
 */
package app.home.navigation;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlinx.coroutines.channels.ProducerScope;

public final class DestinationChangedListener implements NavController.OnDestinationChangedListener{

    public final int kind;
    public final ProducerScope<NavDestination> handler;

    public DestinationChangedListener(ProducerScope<NavDestination> handler, int kind) {
        super();
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // Both branches offer the destination, so kind does not change what is sent. offer does
        // not suspend, and its boolean result is discarded.
        switch (kind) {
            case 0:
                handler.offer(destination);
                break;
            default:
                handler.offer(destination);
        }
    }
}
