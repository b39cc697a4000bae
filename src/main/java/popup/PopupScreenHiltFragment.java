/*
 * Gives a layout-based BaseFragment Hilt injection. The first attach wraps the base context, the
 * fragment component is created lazily under componentLock, and PopupScreenInjector injects the
 * PopupScreenFragment subclass once. Inflaters and getContext return wrapped contexts so views and
 * lookups reach that component, and ViewModels default to Hilt's fragment factory.
 */
package popup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.core.fragment.PopupScreenFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class PopupScreenHiltFragment
    extends BaseFragment
    implements GeneratedComponentManager
{
    /**
     * Built on the first attach and reused afterwards; onAttach(Activity) compares its activity
     * with each later host.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject runs, so the base onAttach(Context), which calls onAttach(Activity) for an
     * activity host, cannot inject twice.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // A null base context means the fragment is not attached; with the fix enabled this
        // returns null, while with it disabled the earlier wrapper is still handed out.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.contextWrapper;
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag from the base context.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        boolean isParentContextSelf = true;
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            isParentContextSelf = false;
        }

        // Fails when the fragment is attached to a new activity after an earlier one, because its
        // component belongs to the old activity.
        Preconditions.checkState(isParentContextSelf,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((PopupScreenInjector)this.generatedComponent())
                .inject((PopupScreenFragment)this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((PopupScreenInjector)this.generatedComponent())
                .inject((PopupScreenFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the cloned inflater see the wrapper context and through it this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field creates the manager only once, even when
        // the first calls arrive on several threads.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    /**
     * Subclasses pass their layout resource id here; the injection hooks above do not depend on
     * it.
     */
    public PopupScreenHiltFragment(int layoutId) {
        super(layoutId);
    }
}
