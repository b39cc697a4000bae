package app.store.ui;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.auth.store.follow.MelroRexFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base that links MelroRexFragment to its Hilt component and injects its fields once.
 */
public abstract class Hilt_MelroRexFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * volatile so the double-checked creation in generatedComponent() hands other threads a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Shared by X and W, so whichever attach path runs first injects and the other skips.
   */
  public boolean injected = false;

  public ViewComponentManager.FragmentContextWrapper viewComponentManager;

  public boolean contextWrapped;

  public Hilt_MelroRexFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public final Context C() {
    if (super.C() == null && !contextWrapped) {
      return null;
    }
    ensureContextWrapper();
    return viewComponentManager;
  }

  /**
   * Builds the wrapper only once. Later calls keep the first one even if super.C() changes.
   */
  public final void ensureContextWrapper() {
    if (viewComponentManager == null) {
      viewComponentManager = new ViewComponentManager.FragmentContextWrapper(super.C(), this);
      contextWrapped = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.C());
    }
  }

  @Override
  public final void X(Context context) {
    super.X(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((MelroRexInjector) generatedComponent()).inject((MelroRexFragment) this);
    }
  }

  @Override
  public final void W(Activity activity) {
    Z = true;
    ViewComponentManager.FragmentContextWrapper contextWrapper = viewComponentManager;
    // The check passes only when no wrapper exists yet or the wrapper belongs to this same
    // activity.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((MelroRexInjector) generatedComponent()).inject((MelroRexFragment) this);
    }
  }

  @Override
  public final LayoutInflater d0(Bundle savedInstanceState) {
    // Each call builds a fresh wrapper around the inflater instead of reusing
    // viewComponentManager.
    LayoutInflater result = super.d0(savedInstanceState);
    return result.cloneInContext(new ViewComponentManager.FragmentContextWrapper(result, this));
  }

  @Override
  public final Object generatedComponent() {
    // The lock is taken only while the manager is still null.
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
  public final ViewModelProvider.Factory j() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.j());
  }
}
