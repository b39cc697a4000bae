/*
 * Connects MyStoreFragment to Hilt. It wraps the context and inflater, creates the component on
 * first use and injects the subclass's fields once on attach. Each onAttach overload calls super
 * before building the wrapper, so the wrapper is made from the attached context. After that it
 * injects only if the shared injected flag is still false.
 */
package app.store.ui;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.auth.store.follow.MyStoreFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_MyStoreFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * volatile so the double-checked creation in generatedComponent() hands other threads a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Lock used only when generatedComponent() first creates the manager.
   */
  public final Object componentLock = new Object();

  /**
   * Both attach paths check and set this flag before injecting, so a repeated attach does not
   * inject the fields again.
   */
  public boolean injected = false;

  public ViewComponentManager.FragmentContextWrapper viewComponentManager;

  /**
   * True when Hilt's getContext fix flag reports the fix disabled. In that case getContext returns
   * the wrapper even after super.getContext() is null.
   */
  public boolean contextWrapped;

  public Hilt_MyStoreFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public final Context getContext() {
    // A detached fragment without that flag returns null instead of a wrapper around a null
    // context.
    if (super.getContext() == null && !contextWrapped) {
      return null;
    }
    ensureContextWrapper();
    return viewComponentManager;
  }

  /**
   * Builds the wrapper only once. Later calls keep the first one even if super.getContext() changes.
   */
  public final void ensureContextWrapper() {
    if (viewComponentManager == null) {
      viewComponentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapped = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((MyStoreInjector) generatedComponent()).inject((MyStoreFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = viewComponentManager;
    // Fails if an existing wrapper belongs to another activity, since the first wrapper is never
    // replaced.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((MyStoreInjector) generatedComponent()).inject((MyStoreFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone get a context that resolves to this fragment's component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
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
    // The manager is built once, and every call returns what it provides.
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default factory, which remains the fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
