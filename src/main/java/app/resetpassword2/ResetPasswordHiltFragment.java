/*
 * Hilt base for ResetPasswordFragment. It gives the fragment a wrapped Context, a component and
 * the default ViewModel factory, and it injects the fragment's members when it first attaches.
 * ensureContextWrapper creates the context wrapper lazily, and getContext, onAttach and the
 * repeated-attach check all reuse it. The component manager is built once under componentLock, and
 * injectionDone limits injection to one call across both onAttach overloads. Because of the cast,
 * the concrete instance must be a ResetPasswordFragment.
 */
package app.resetpassword2;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core2.base.BaseFragment;
import com.torronor.majica.features.home.talbelia.resetPassword.ResetPasswordFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ResetPasswordHiltFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hiltContextFlag;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    public ResetPasswordHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }


    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper; when the getContext fix is disabled,
            // getContext keeps returning the wrapper after the fragment detaches.
            hiltContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    // Returns null while detached unless hiltContextFlag is set.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hiltContextFlag) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must come from the same Activity that the existing wrapper belongs to; a
        // different Activity fails this check.
        Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Members are injected only on the first attach.
        if (!injectionDone) {
            // Set before injecting, so a later attach skips injection even if this call throws.
            injectionDone = true;
            ((ResetPasswordFragmentInjector) generatedComponent()).injectFragment((ResetPasswordFragment) this);
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            ((ResetPasswordFragmentInjector) generatedComponent()).injectFragment((ResetPasswordFragment) this);
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater get a Hilt context wrapper tied to this
        // fragment.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
