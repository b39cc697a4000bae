/*
 * Supplies Hilt wiring for ChangePhoneNumberFragment: a lazily built FragmentComponentManager, a
 * wrapper context returned from getContext and used for inflation, and field injection on attach.
 * Both onAttach overloads build the wrapper and then inject through ChangePhoneNumberInjector,
 * guarded by the injected flag. The concrete subclass must be ChangePhoneNumberFragment, because
 * each injection casts this to that type.
 */
package app.security.phone;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core2.base.BaseFragment;
import com.torronor.majica.features.security.change_phone_number.ChangePhoneNumberFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Abstract base for ChangePhoneNumberFragment. Its getContext() hands out a wrapper context, and injection
 * runs exactly once, on whichever of X or W is called first.
 */
public abstract class ChangePhoneNumberHiltFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager  {

    /**
     * Created once by ensureContextWrapper and then kept. onAttach(Activity) compares the activity
     * it wraps with the newly attached one.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextCreated;

    /**
     * Guards the first creation of componentManager in generatedComponent. The volatile field lets
     * later calls skip the lock once it is set.
     */
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    /**
     * Set before the injector call, so whichever onAttach overload runs second skips injection.
     */
    public boolean injected = false;


    /**
     * Builds the wrapper once from super.getContext() and reuses it afterwards. contextCreated keeps the
     * ContextUtils.isGetContextFixDisabled result for that same context.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public ChangePhoneNumberHiltFragmentBase(int layoutId){
        super(layoutId);
    }


    @Override
    public final Context getContext() {
        // Returns null only while super.getContext() is null and contextCreated is false. Otherwise it
        // returns the wrapper, creating it on first use.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }


    @Override
    public final void onAttach(Context c) {
        super.onAttach(c);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ChangePhoneNumberInjector)generatedComponent())
                    .injectChangePhoneNumberFragment((ChangePhoneNumberFragment) ChangePhoneNumberHiltFragmentBase.this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists and was built for a different
        // activity. This rejects a fragment instance reattached to a new activity instead of
        // letting it keep a wrapper around the old one.
        dagger.hilt.internal.Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager
                        .findActivity(this.contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ChangePhoneNumberInjector)generatedComponent()).injectChangePhoneNumberFragment((ChangePhoneNumberFragment) ChangePhoneNumberHiltFragmentBase.this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a fresh wrapper around the inflater's context on each call rather than reusing
        // contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer null test avoids locking on every call. The inner test stops two threads that
        // both saw null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this) ;
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes BaseFragment's default factory to Hilt as the delegate factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(ChangePhoneNumberHiltFragmentBase.this, super.getDefaultViewModelProviderFactory());
    }
}
