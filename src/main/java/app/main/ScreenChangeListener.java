/*
 * Navigation listener that turns each destination change into a screen-change action sent to the
 * view model from getFireStoreViewModel. It looks up the destination id among the CurrentScreen
 * values and dispatches that entry's route.
 */
package app.main;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.action.UiAction;

import com.torronor.majica.R;
import com.torronor.majica.main.BaseMainActivity;
import com.torronor.majica.main.CurrentScreen;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenChangeListener implements NavController.OnDestinationChangedListener {
    public final BaseMainActivity activity;
    public ScreenChangeListener(BaseMainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        BaseMainActivity mainActivity = activity;
        // These checks throw NullPointerException if the activity, controller or destination is
        // null; the bundle is not checked.
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        int id = destination.getId();
        // Home and popup destinations are not reported as a screen change.
        if (id != R.id.homeFragment && id != R.id.popupScreenFragment) {
            CurrentScreen currentScreen=null;
            // A linear search over all entries: the first entry whose fragment id equals the
            // destination id wins, so duplicate ids resolve to the earlier entry.
            for (CurrentScreen candidate : CurrentScreen.values()) {
                if (candidate.getFragmentId()==id) {
                    currentScreen = candidate;
                    break;
                }
            }
            // A destination missing from CurrentScreen.values() is reported as the HOME route, not
            // skipped.
            UiAction.ChangeScreenAction changeScreenAction =
                    new UiAction.ChangeScreenAction(
                        currentScreen !=null
                        ? currentScreen.getRoute()
                        : CurrentScreen.HOME.getRoute());
            mainActivity.getFireStoreViewModel().dispatch(changeScreenAction);
        }
    }
}
