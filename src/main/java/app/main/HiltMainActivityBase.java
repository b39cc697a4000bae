/*
 * Base activity for Hilt injection. The constructor registers a callback that injects the activity
 * once a context is available, and generatedComponent lazily builds the activity component that
 * both the callback and the view model factory use.
 */
package app.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import focus.FocusTrackingActivity;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Objects;

public abstract class HiltMainActivityBase extends FocusTrackingActivity implements GeneratedComponentManager<Object> {

    public HiltMainActivityBase() {
        // Registering here means injection happens when the activity's context becomes available,
        // not at construction.
        addOnContextAvailableListener(new InjectionCallback(this));
    }

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field builds the manager at most once even when
        // threads race, and skips the lock after the first build.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * InjectionCallback sets this before injecting, so a repeated callback does not inject twice.
     */
    public boolean injected = false;
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // The activity component's ActivityEntryPoint supplies the factory: view models whose
        // class names the component lists come from its view-model map, others from the default
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }
}
