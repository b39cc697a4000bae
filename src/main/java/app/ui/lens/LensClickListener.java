/*
 * Click listener for the lens screen, where mode selects the action. Mode 0 sends a continue event
 * to the view model. Any other mode navigates to registration confirmation, carrying the medical
 * text from the current UI state.
 */
package app.ui.lens;

import android.view.View;

import com.torronor.majica.features.auth.lens.LensFragment;
import com.torronor.majica.features.auth.lens.LensUIState;
import com.torronor.majica.features.auth.navigator.args.ConfirmationArgs;

import navigation.AuthDestinations;

import kotlin.reflect.KProperty;

public final class LensClickListener implements View.OnClickListener {
    public final LensFragment fragment;
    public final int mode;

    public LensClickListener(final LensFragment fragment, final int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            default:
                final LensFragment fragment = this.fragment;
                final KProperty<Object>[] propertyDelegates = LensFragment.propertyDelegates;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The text is read from the view model's state at click time, so its latest value
                // is passed on. uiState must hold a LensUIState, or the cast fails.
                fragment.getAuthNavigator3().navigate(fragment, new AuthDestinations.Actions.LensToRegistrationConfirmation(new ConfirmationArgs(((LensUIState)fragment.getViewModel().uiState.getValue()).medicalText)));
                break;
            case 0:
                final LensFragment lensFragment = this.fragment;
                final KProperty<Object>[] delegates = LensFragment.propertyDelegates;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lensFragment, "this$0");
                // The fragment only reports the event here; what happens next is decided by the
                // view model's onEvent.
                lensFragment.getViewModel().onEvent(LensEvent.ContinueEvent.INSTANCE);
                break;
        }
    }
}
