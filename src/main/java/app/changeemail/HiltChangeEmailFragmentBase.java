/*
 * Both onAttach overloads run the same sequence: set up the context wrapper, then inject through
 * the component, guarded by the injected flag. Whichever overload the framework calls first does
 * the injection, and the other skips it. The one context wrapper is shared by getContext. The
 * inflater and the view-model factory are routed through Hilt, so views and view models of this
 * screen resolve dependencies from the fragment's component. The component manager itself is
 * created lazily, under componentLock.
 */
package app.changeemail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core2.base.BaseFragment;
import com.torronor.majica.features.security.change_email.ChangeEmailFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base of the change e-mail screen: wraps the context and injects the fragment once it is attached.
 */
public abstract class HiltChangeEmailFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Built on the first initComponentContext call and kept afterwards. onAttach(Activity) uses it
     * to detect reattachment to a different activity.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * When set, getContext() hands out the wrapper even while the base context is null.
     */
    public boolean needsGetContextFix;
    /**
     * Marked volatile so that the unlocked first read in generatedComponent sees a fully built
     * manager published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so injection happens at most once per instance.
     */
    public boolean injected = false;

    public HiltChangeEmailFragmentBase(int layout) {
        super(layout);
    }

    public final void initComponentContext() {
        // Only the first call builds the wrapper and reads the fix flag. Later calls keep both
        // values unchanged.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            needsGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // If a wrapper already exists, it must belong to the activity now attaching. Otherwise the
        // state check throws, because this instance was reattached somewhere else.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // The flag is set before inject is called, so a re-entrant onAttach during injection does
        // not inject a second time.
        if (!injected) {
            injected = true;
            ((ChangeEmailFragmentInjector) generatedComponent()).inject((ChangeEmailFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater over a wrapped context gives views inflated for this fragment the
        // Hilt fragment context instead of the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation of the component manager
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null. Unless the fix flag is set, null is returned
        // rather than building a wrapper around a null context.
        if (super.getContext() == null && !needsGetContextFix) {
            return null;
        }
        initComponentContext();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context base) {
        super.onAttach(base);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((ChangeEmailFragmentInjector) generatedComponent()).inject((ChangeEmailFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the fragment's default factory to Hilt's fragment factory, so view models
        // requested through this fragment can be built by Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
