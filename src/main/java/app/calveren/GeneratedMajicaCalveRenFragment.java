/*
 * Hilt base class that the card authentication fragment extends. It wraps the host context so that
 * the fragment resolves its Hilt component, and it injects the fragment once when it is attached.
 * Layout inflation and view model creation also go through Hilt. The overrides share instance
 * state: a context wrapper and a component manager, both created lazily, and an injected flag.
 * getContext yields null until the fragment has a host context.
 */
package app.calveren;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.features.integrate.majica.card.MajicaCalveRenFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class GeneratedMajicaCalveRenFragment extends com.torronor.majica.core.base.BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set from FragmentGetContextFix when the wrapper is first created; when true, getContext keeps
   * returning that wrapper even after the host context is gone.
   */
  public boolean hiltContextFlag = false;

  /**
   * Keeps injection to a single time per instance, even if both onAttach overloads run or the
   * fragment is attached again.
   */
  public boolean injected = false;

  public GeneratedMajicaCalveRenFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !hiltContextFlag) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Created only once, so the wrapper stays tied to the first host context it saw.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltContextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((CardAuthInjector) generatedComponent()).inject(((MajicaCalveRenFragment) this));
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Throws IllegalStateException when an existing wrapper belongs to a different activity, so
    // reattaching to a new activity fails instead of reusing the old context.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((CardAuthInjector) generatedComponent()).inject(((MajicaCalveRenFragment) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field: concurrent first calls still create just one
    // FragmentComponentManager, and later calls skip the lock.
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
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
