// Stand-in for jp.iridge.popinfo.sdk.baseui.PopinfoBaseSettings from the popinfo SDK, which is not
// available here. Base of the app's popinfo settings screen: on creation it shows the app's
// layout named popinfo_settings, when the app has one (the real SDK ships that layout, and apps
// override it). onPreferenceChanged is the app's hook for a changed setting.
package jp.iridge.popinfo.sdk.baseui;

import android.app.Activity;
import android.os.Bundle;

public abstract class PopinfoBaseSettings extends Activity {
    public abstract void onPreferenceChanged(String key, boolean value);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = getResources().getIdentifier("popinfo_settings", "layout", getPackageName());
        if (layout != 0) {
            setContentView(layout);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
