package app.ui.helpers;

import android.view.KeyEvent;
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
        // 5 = NEXT, 6 = DONE, 7 = PREVIOUS
        if (actionId == 5 || actionId == 6 || actionId == 7) {
            action.invoke();
            textView.clearFocus();
        }
        // Returning false leaves the action unconsumed, so the default editor handling still runs
        // after the action.
        return false;
    }
}
