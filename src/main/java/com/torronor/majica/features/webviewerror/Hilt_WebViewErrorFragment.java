/*
 * Sets up Hilt injection for WebViewErrorFragment through a fragment component. The fragment's
 * context and layout inflater are wrapped so that lookups go through the component. On the first
 * onAttach, whichever overload runs, the component manager is created lazily and injects the
 * fragment. The injected flag keeps later attaches from injecting again. View models come from
 * Hilt's fragment factory, layered over the default factory.
 */
package com.torronor.majica.features.webviewerror;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

// Hilt base class: wraps the context and injects the fragment once it is attached.
public abstract class Hilt_WebViewErrorFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // With no base context, null is returned unless contextInjected was set by an earlier
    // wrapping; in that case the stored wrapper is returned.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }


  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(),this);

      contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public boolean contextInjected;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Once a wrapper exists, attaching to a different activity fails this check, because the
    // wrapper and the injected objects belong to the first activity.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((WebViewErrorFragmentInjector) this.generatedComponent()).inject(((WebViewErrorFragment) this));
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((WebViewErrorFragmentInjector) this.generatedComponent()).inject(((WebViewErrorFragment) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflaters handed out by this fragment carry a wrapped context, so inflated views can reach
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // The volatile field lets later calls skip the lock. The second null check inside the lock
      // keeps two threads from each creating a component manager.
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

  public Hilt_WebViewErrorFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
