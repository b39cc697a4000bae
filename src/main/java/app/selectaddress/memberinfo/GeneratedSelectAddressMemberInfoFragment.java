/*
 * Hilt base class extended by SelectAddressMemberInfoFragment. It wraps the host context in a Hilt
 * context wrapper and lazily builds a component manager. On the first attach it injects the
 * fragment through SelectAddressMemberInfoInjector. Inflation and view model creation go through
 * the same Hilt component. The wrapper, manager and injected flag are per-instance state shared by
 * these overrides.
 */
package app.selectaddress.memberinfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.features.home.tabmypage.selectaddress.SelectAddressMemberInfoFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class GeneratedSelectAddressMemberInfoFragment extends com.torronor.majica.core.base.BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean hiltContextFlag = false;

  public boolean injected = false;

  public GeneratedSelectAddressMemberInfoFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public final Context getContext() {
    // With no host context this returns null, unless hiltContextFlag is set; in that case the
    // wrapper created during an earlier attach is returned.
    if (super.getContext() == null && !hiltContextFlag) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read only when the wrapper is first built, so it is never true while
      // contextWrapper is null.
      hiltContextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    // The superclass attaches first so that super.getContext() is available when the wrapper is
    // built.
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((SelectAddressMemberInfoInjector) generatedComponent()).inject(((SelectAddressMemberInfoFragment) this));
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Fails with IllegalStateException when the wrapper already belongs to another activity, as
    // happens when a retained fragment is attached to a new one.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((SelectAddressMemberInfoInjector) generatedComponent()).inject(((SelectAddressMemberInfoFragment) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a Hilt context wrapper, so views inflated for this fragment see its
    // component.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory in Hilt's fragment factory, which still delegates to the default
    // one for view models that Hilt does not provide.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
