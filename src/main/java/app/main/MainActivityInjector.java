/*
 * Component contract that injects a BaseMainActivity; InjectionCallback casts the activity's
 * generated component to this type.
 */
package app.main;

import com.torronor.majica.main.BaseMainActivity;

public interface MainActivityInjector {
    void injectMainActivity(BaseMainActivity baseMainActivity);
}
