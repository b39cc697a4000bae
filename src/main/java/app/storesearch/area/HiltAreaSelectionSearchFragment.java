/*
 * Gives AreaSelectionSearchFragment Hilt field injection and a Hilt-aware context. Whichever
 * onAttach overload runs first wraps the host context in a FragmentContextWrapper and builds the
 * FragmentComponentManager on demand. It then injects the fragment exactly once through
 * AreaSelectionSearchInjector. After that, getContext, the layout inflater and the default
 * view-model factory all go through Hilt's wrapper or factories, so views and view models resolve
 * from this fragment's component.
 */
package app.storesearch.area;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.storesearch.area.AreaSelectionSearchFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for AreaSelectionSearchFragment that adds Hilt injection and a wrapped context. The instance must be
 * an AreaSelectionSearchFragment, or the onAttach casts fail.
 */
public abstract class HiltAreaSelectionSearchFragment extends BaseFragment implements GeneratedComponentManager {
  /**
   * Volatile so that a thread which sees it non-null in the unlocked check of generatedComponent
   * also sees the fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Holds whether the getContext fix flag is disabled for this context; when true, getContext
   * keeps returning the wrapper even after super.getContext() has gone null.
   */
  public boolean isContextChecked;

  /**
   * Both onAttach overloads can run for one attach, so this flag keeps inject from being called
   * twice.
   */
  public boolean injected = false;

  /**
   * Builds the wrapper only on the first call and later calls keep it, which is what lets the
   * Activity overload detect a different host.
   */
  public final void initContextWrapper() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isContextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public HiltAreaSelectionSearchFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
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
      ((AreaSelectionSearchInjector) generatedComponent()).inject((AreaSelectionSearchFragment) this);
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
    // A fragment attached again to another activity fails here, because the wrapper from the first
    // attach still points at the old one.
    Preconditions.checkArgument(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((AreaSelectionSearchInjector) generatedComponent()).inject((AreaSelectionSearchFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a wrapped context lets views inflated for this fragment get
    // injection from its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
