package listener;

import android.view.View;

import com.torronor.majica.features.homepopup.DebugModePopup;

/**
 * Click listener of the debug popup's toolbar; kind selects what the click does (13: the
 * navigation icon closes the popup).
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 13) {
            ((DebugModePopup) target).dismiss();
        }
    }
}
