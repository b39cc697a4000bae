package app.home.navigation;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import flows.ValueSink;

public final class DestinationChangedListener implements NavController.OnDestinationChangedListener{

    public final int kind;
    public final ValueSink handler;

    public DestinationChangedListener(ValueSink handler, int kind) {
        super();
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        switch (kind) {
            case 0:
                handler.send(destination);
                break;
            default:
                handler.send(destination);
        }
    }
}
