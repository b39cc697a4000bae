package app.main;

import a.b_2;

import com.torronor.majica.main.BaseMainActivity;

public final class InjectionCallback implements b_2 {
    public final HiltMainActivityBase activity;

    public InjectionCallback(HiltMainActivityBase activity) {
        this.activity = activity;
    }

    // Injects the activity the first time this callback runs.
    @Override
    public final void a() {
        HiltMainActivityBase main = activity;
        // The flag lives on the activity, so later calls do nothing; the cast requires the
        // activity to be a BaseMainActivity.
        if (!main.injected) {
            main.injected = true;
            ((MainActivityInjector) main.generatedComponent()).injectMainActivity((BaseMainActivity) main);
        }
    }
}
