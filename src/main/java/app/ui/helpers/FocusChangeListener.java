/*
 * Runs a callback each time the watched view loses focus. Gaining focus does nothing.
 */
package app.ui.helpers;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final kotlin.jvm.functions.Function0 action;

    public FocusChangeListener(final kotlin.jvm.functions.Function0 action) {
        super();
        this.action = action;
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        final kotlin.jvm.functions.Function0 action = this.action;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
        // Only the change to unfocused counts, so the callback fires once each time focus leaves
        // the view.
        if (!hasFocus) {
            action.invoke();
        }
    }
}
