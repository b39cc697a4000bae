/*
 * Base fragment that wires Hilt into the password screen. ensureComponentContext creates a context
 * wrapper from the fragment's base context once, and getContext and onGetLayoutInflater hand that
 * wrapper out in place of the plain context. Both onAttach overloads share the injected flag, so
 * the first attach injects and later attaches skip it. Injection casts the lazily created
 * component to PasswordFragmentInjector and this to AccountPasswordFragment, so only that subclass
 * can attach without a ClassCastException.
 */
package app.ui.password;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.account.password.AccountPasswordFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class AccountPasswordBaseFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Declared volatile for the double-checked locking in generatedComponent, so other threads see a
   * fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set to true before inject is called. If inject throws, a later attach does not retry it.
   */
  public boolean injected = false;

  public AccountPasswordBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean hiltWrapperEnabled;

  @Override
  public final Context getContext() {
    // Returns null only when super.getContext() is null and hiltWrapperEnabled is false. Otherwise the
    // wrapper is created on demand and returned.
    if (super.getContext() == null && !hiltWrapperEnabled) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  public final void ensureComponentContext() {
    // The wrapper and hiltWrapperEnabled are computed once, together, from super.getContext() at that
    // moment. Later changes to super.getContext() are not picked up.
    if (componentContext == null) {
      Context superContext = super.getContext();
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
      // hiltWrapperEnabled takes the result of isFragmentGetContextFixDisabled. getContext reads
      // it to decide whether to return null when there is no base context.
      hiltWrapperEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // Read before ensureComponentContext so the check compares against a wrapper from an earlier
    // attach, if one exists.
    ViewComponentManager.FragmentContextWrapper currentContext = componentContext;
    // Passes when no wrapper exists yet, or when FragmentComponentManager.b of the existing wrapper equals this
    // activity.
    dagger.hilt.internal.Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(
        currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    // The flag is shared with onAttach(Context); whichever overload runs first performs the one
    // injection.
    if (!injected) {
      injected = true;
      ((PasswordFragmentInjector) generatedComponent()).inject((AccountPasswordFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory with Hilt's fragment factory, so ViewModels obtained with the
    // default factory can receive injected dependencies.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper built from it and this fragment, so views inflated by the
    // fragment get that context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unlocked check skips the lock once the manager exists, and the
    // second check stops two threads from both creating one.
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
  public final void onAttach(Context context) {
    // Same sequence as onAttach(Activity) but without the same-activity precondition.
    super.onAttach(context);
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((PasswordFragmentInjector) generatedComponent()).inject((AccountPasswordFragment) this);
    }
  }
}
