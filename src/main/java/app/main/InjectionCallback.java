/*
 * Context-available listener that asks the activity's generated component to inject the activity,
 * guarded by the activity's injected flag.
 */
package app.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torronor.majica.main.BaseMainActivity;

public final class InjectionCallback implements OnContextAvailableListener {
    public final HiltMainActivityBase activity;

    public InjectionCallback(HiltMainActivityBase activity) {
        this.activity = activity;
    }

    // Injects the activity the first time this callback runs.
    @Override
    public final void onContextAvailable(Context context) {
        HiltMainActivityBase main = activity;
        if (!main.injected) {
            // The flag is set before the inject call, so any later run of this callback skips
            // injection.
            main.injected = true;
            ((MainActivityInjector) main.generatedComponent()).injectMainActivity((BaseMainActivity) main);
        }
    }
}
