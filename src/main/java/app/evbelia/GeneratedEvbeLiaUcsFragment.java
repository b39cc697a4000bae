/*
 * Adds Hilt field injection to a BaseFragment. The component is built lazily, once, under a lock,
 * and the fragment passes itself to it on its first onAttach. Context access goes through a lazily
 * created wrapper tied to this fragment, and layout inflation and default ViewModel creation are
 * routed through Hilt too. Either onAttach overload may run first; the injected flag keeps
 * injection to one call.
 */
package app.evbelia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core2.base.BaseFragment;
import com.torronor.majica.features.home.mdcauth.EvbeLiaUcsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for EvbeLiaUcsFragment that adds Hilt injection and a wrapped context. The
 * instance must be a EvbeLiaUcsFragment, or the casts in onAttach fail.
 */
public abstract class GeneratedEvbeLiaUcsFragment extends BaseFragment implements GeneratedComponentManager {
  /**
   * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Taken from the Hilt flag when the wrapper is built; getContext reads it to decide whether to
   * return null once the base context is gone.
   */
  public boolean isContextChecked;

  public boolean injected = false;

  public final void initContextWrapper() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isContextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public GeneratedEvbeLiaUcsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // With no base context and the flag false, this returns null rather than a wrapper; otherwise
    // it returns the cached wrapper, or a newly built one.
    if (super.getContext() == null && !isContextChecked) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((EvbeLiaUcsInjector) generatedComponent()).inject((EvbeLiaUcsFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized(lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // Rejects an attach to a different activity while an old wrapper is held, because that wrapper
    // would still point at the first activity.
    Preconditions.checkArgument(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((EvbeLiaUcsInjector) generatedComponent()).inject((EvbeLiaUcsFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with the wrapped context lets views inflated by this fragment reach its Hilt
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
