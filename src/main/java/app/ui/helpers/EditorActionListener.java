package app.ui.helpers;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final kk.a_2 action;

    public EditorActionListener(final kk.a_2 action) {
        super();
        this.action = action;
    }

    @Override
    public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        final kk.a_2 action = this.action;
        d6.c.h(action, "$action");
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
