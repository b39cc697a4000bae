package app.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import focus.FocusTrackingActivity;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Objects;

public abstract class HiltMainActivityBase extends FocusTrackingActivity implements GeneratedComponentManager {

    public HiltMainActivityBase() {
        t(new InjectionCallback(this));
    }

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the volatile field makes the manager built under the lock
        // visible to other threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public boolean injected = false;
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        DefaultViewModelFactories.InternalFactoryFactory factoryFactory =
                EntryPoints.get(this, DefaultViewModelFactories.ActivityEntryPoint.class)
                        .getHiltInternalFactoryFactory();
        // Throws NullPointerException if the entry point yields no factory factory.
        Objects.requireNonNull(factoryFactory);
        // With no intent the extras are null; with an intent they may still be null.
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        return factoryFactory.getHiltViewModelFactory(this, extras, defaultFactory);
    }
}
