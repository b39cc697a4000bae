/*
 * Hooks the home popup banner dialog into Hilt. The first onAttach call wraps the context, then
 * injects the instance as PopupBannerFragment through the component that generatedComponent()
 * returns. The component manager in currc is built lazily once. contextWrapper is also built once
 * and is shared by getContext() and the onAttach(Activity) activity check. Until onAttach has run,
 * getContext() returns null.
 */
package app.homepopup2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.viewbindingdelegate.DefaultViewBindingDialogFragment;
import com.torronor.majica.features.homepopup.banner.PopupBannerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HomePopupBannerHiltDialogFragment
        extends DefaultViewBindingDialogFragment
        implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Written once, under currl. It is volatile so the unlocked first check in generatedComponent() sees a fully
     * built manager.
     */
    public	volatile	FragmentComponentManager currc;
    /**
     * Monitor taken only while currc is first built, so threads racing into generatedComponent()
     * end up sharing one manager.
     */
    public	final	Object	currl	=	new	Object();
    /**
     * Set true before the inject call and never cleared. Injection therefore runs at most once per
     * instance, even if both onAttach overloads run or the fragment attaches again.
     */
    public	boolean	inject	=	false;

    @Override
    public	final	Object	generatedComponent()
    {
        // The unlocked read spares later calls the lock. The repeat check inside stops a thread
        // that waited on currl from replacing a manager another thread already built.
        if (this.currc == null) {
            synchronized (this.currl) {
                if (this.currc == null) {
                    this.currc = new FragmentComponentManager(this);
                }
            }
        }
        return this.currc.generatedComponent();
    }

    @Override
    public	final	Context	getContext()
    {
        // Before attach, both tests fail and null is returned. After an attach that set
        // contextChecked true, a later null super context still yields the stored wrapper.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public	final	void	onAttach(Context	context)
    {
        super.onAttach(context);
        initContextWrapper();

        // The component from generatedComponent() must implement HomePopupBannerInjector, or this cast fails.
        if (!this.inject) {
            this.inject = true;
            ((HomePopupBannerInjector)(generatedComponent())).inject((PopupBannerFragment) this);
        }
    }

    @Override
    public	final	void	onAttach(Activity activity)
    {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must resolve to this same activity. A fragment
        // kept across activities fails here instead of carrying a stale context.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null ||
                        FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        initContextWrapper();

        if (!this.inject) {
            this.inject = true;
            ((HomePopupBannerInjector)(generatedComponent())).inject((PopupBannerFragment) this);
        }
    }

    @Override
    public	final	ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public	final	LayoutInflater onGetLayoutInflater(Bundle bundle)
    {
        LayoutInflater i = super.onGetLayoutInflater(bundle);
        return i.cloneInContext(FragmentComponentManager.createContextWrapper(i,this));
    }

    public	final	void	initContextWrapper()
    {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper)
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public	ViewComponentManager.FragmentContextWrapper contextWrapper;
    public	boolean	contextChecked;
}
