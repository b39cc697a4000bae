package app.ui.helpers;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final kk.a_2 action;

    public FocusChangeListener(final kk.a_2 action) {
        super();
        this.action = action;
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        final kk.a_2 action = this.action;
        d6.c.h(action, "$action");
        // Runs the action only when focus is lost, never when it is gained.
        if (!hasFocus) {
            action.invoke();
        }
    }
}
