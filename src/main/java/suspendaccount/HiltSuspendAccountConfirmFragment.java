/*
 * Serves as the injecting base for SuspendAccountConfirmFragment. The first onAttach wraps the
 * host context, lazily creates a FragmentComponentManager, and injects the fragment through
 * SuspendAccountConfirmFragmentInjector. getContext() and onGetLayoutInflater() return wrapped
 * contexts tied to the fragment's component, and ViewModel creation goes through Hilt's fragment
 * factory. The two onAttach overloads share the injected flag and the manager, so injection
 * happens once per instance.
 */
package suspendaccount;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core2.base.BaseFragment;
import com.torronor.majica.features.home.suspendaccountconfirm.SuspendAccountConfirmFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltSuspendAccountConfirmFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public  ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Result of Hilt's get-context-fix flag check, taken when the wrapper is built; it decides
     * whether getContext() may return the wrapper without a base context.
     */
    public  boolean hasHiltContext;
    /**
     * Volatile so that the lock-free null check in generatedComponent() sees a completely constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock object used only while creating componentManager, so threads that find it already set
     * never block.
     */
    public final Object componentLock = new Object();
    /**
     * Flipped before inject() is called, so a repeated onAttach on this instance does not inject
     * again.
     */
    public boolean injected   = false;

    public HiltSuspendAccountConfirmFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The wrapper is made once from the base context present at that moment and kept for the
     * fragment's lifetime.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Override for ensureContextWrapper()
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper baseContext = contextWrapper;

        // A second attach is allowed only to the activity the cached wrapper already belongs to;
        // otherwise the check throws.
        dagger.hilt.internal.Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (! injected) {
            injected = true;
            ((SuspendAccountConfirmFragmentInjector) generatedComponent()).inject((SuspendAccountConfirmFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while no base context exists, unless the flag says to keep serving the
        // wrapper.
        if (super.getContext() == null && ! hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Override for ensureContextWrapper()
     */
    @Override
    public final void onAttach(Context baseContext) {
        super.onAttach(baseContext);
        ensureContextWrapper();
        if (! injected) {
            injected = true;
            ((SuspendAccountConfirmFragmentInjector) generatedComponent()).inject((SuspendAccountConfirmFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // Gives the inflater a wrapped context so views inflated for this fragment resolve through
        // its component.
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
    }

    @Override
    public final Object generatedComponent() {
        // Checks for null once without the lock and again under the lock, so exactly one manager
        // is created even when threads race.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's getFragmentFactory and returns the factory it
        // builds.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
