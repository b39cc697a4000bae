/*
 * Runs a callback when the soft keyboard's Next, Done or Previous action fires on a text field,
 * then clears that field's focus.
 */
package app.ui.helpers;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final kotlin.jvm.functions.Function0 action;

    public EditorActionListener(final kotlin.jvm.functions.Function0 action) {
        super();
        this.action = action;
    }

    @Override
    public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        final kotlin.jvm.functions.Function0 action = this.action;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_PREVIOUS) {
            action.invoke();
            textView.clearFocus();
        }
        // Returning false marks the action as not consumed, so the system's default handling for
        // it still runs.
        return false;
    }
}
