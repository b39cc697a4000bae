/*
 * Hilt base class for SupportChangeStoreFragment. It builds the fragment's component lazily and
 * injects the fragment once, during whichever onAttach overload runs first, after the context
 * wrapper exists. The generated component is cast to ChangeStoreInjector and this fragment to
 * SupportChangeStoreFragment, so the concrete subclass must be that type. getContext,
 * onGetLayoutInflater and the view-model factory all route through Hilt's managers, so views and
 * view models see the component.
 */
package app.changestore;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core2.base.BaseFragment;
import com.torronor.majica.features.home.store.changestore.SupportChangeStoreFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltChangeStoreFragment extends BaseFragment implements GeneratedComponentManager {

    // Holds reference to the generated component.
    public volatile FragmentComponentManager componentManager;
    // Lock used to protect the creation of the component manager.
    public final Object componentLock = new Object();
    // Boolean flag to check if the fragment needs injection.
    public boolean injected = false;

    // Holds the view wrapper context for this component.
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix when the wrapper is first built. When true, getContext keeps
     * returning the wrapper even after the base fragment's context is gone.
     */
    public boolean disableGetContext;

    public HiltChangeStoreFragment(int i) {
        super(i);
    }

    public final void initializeContextWrapper() {
        // The wrapper and the flag are set up only once. Later calls, including a repeated
        // onAttach, reuse them.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach with the flag off, the base context is null and this
        // returns null rather than a wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A second attach must resolve to the same activity the wrapper was built for; attaching
        // to a different activity fails this state check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContextWrapper();
        // The flag limits injection to a single run, even though both onAttach overloads try to
        // inject.
        if (!this.injected) {
            this.injected = true;
            ((ChangeStoreInjector) this.generatedComponent()).injectSupportChangeStoreFragment((SupportChangeStoreFragment) this);
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ChangeStoreInjector) this.generatedComponent()).injectSupportChangeStoreFragment((SupportChangeStoreFragment) this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the Hilt context wrapper rather than the plain inflater context,
        // so the views can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the base factory, so view models created for this fragment can be injected.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
