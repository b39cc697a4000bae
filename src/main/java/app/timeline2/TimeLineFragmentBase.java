/*
 * Wires a timeline fragment into Hilt-generated dependency injection. It wraps the fragment
 * context so that lookups and inflated views go through the fragment component, and it builds the
 * component manager lazily on first use. The fragment is injected once, on the first onAttach, by
 * casting the component to TimelineFragmentCallback and passing itself to onBind. That cast is
 * done on this, so subclasses must be TimeLineFragment.
 */
package app.timeline2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.R;
import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.home.tabhome.timeline.TimeLineFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class TimeLineFragmentBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Created once by ensureContextWrapper and then reused; getContext returns it in place of the
     * host context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * True when the getContext fix flag is disabled, in which case getContext returns the wrapper
     * even after the host context is gone.
     */
    public boolean contextCheckPassed;
    /**
     * Volatile, so the double-checked locking in generatedComponent sees a fully built manager
     * without taking the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection so that a second onAttach call, or both overloads firing, does not bind
     * twice.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextCheckPassed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    /**
     * Hands the default factory to DefaultViewModelFactories, so view models resolve through it instead
     * of the plain androidx default.
     */
    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }



    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException when a wrapper already exists for a different activity, so
        // one fragment instance cannot move between activities.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((TimelineFragmentCallback) generatedComponent()).onBind(((TimeLineFragment) (this)));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((TimelineFragmentCallback) generatedComponent()).onBind(((TimeLineFragment) (this)));
        }
    }

    public TimeLineFragmentBase() {
        // The layout id passed up lets the base fragment inflate fragment_timeline as this
        // fragment's view.
        super(R.layout.fragment_timeline);
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapped context makes views inflated by this fragment resolve Hilt view
        // injection through the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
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
        // Once the fragment is detached, the host context is null. Unless the fix flag is
        // disabled, this then reports null, as the platform would.
        if (super.getContext() == null && !contextCheckPassed) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
