/*
 * Makes the store search container fragment take part in Hilt injection. Its context and layout
 * inflater are swapped for Hilt wrappers, its dependencies are injected on first attach, and its
 * ViewModel factory is routed through Hilt. The component manager is created lazily by
 * generatedComponent, which both onAttach overloads call before injecting, so injected members are
 * only set once attach has run.
 */
package storesearch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.storesearch.StoreSearchContainerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

// Hilt base class: wraps the context and injects the fragment once it is attached.
public abstract class StoreSearchContainerFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Before attach super.getContext() is null and null is returned, unless the flag set in
    // ensureContextWrapper says to keep returning the wrapper.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }


  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Built at most once; later calls reuse this wrapper even if the fragment is attached again.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(),this);

      contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public boolean contextInjected;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // A repeated attach must come from the activity the existing wrapper was built for; otherwise
    // the state check fails.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // The cast below fails with ClassCastException unless this object is a
    // StoreSearchContainerFragment.
    if (!injected) {
      injected = true;
      ((StoreSearchContainerInjector) this.generatedComponent()).inject(((StoreSearchContainerFragment) this));
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // super.onAttach(context) may already have run onAttach(Activity), so this flag stops a second
    // injection.
    if (!injected) {
      injected = true;
      ((StoreSearchContainerInjector) this.generatedComponent()).inject(((StoreSearchContainerFragment) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned inflater receive the Hilt-wrapped context rather than
    // the plain one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field creates one FragmentComponentManager even when
    // called from several threads.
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
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public StoreSearchContainerFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
