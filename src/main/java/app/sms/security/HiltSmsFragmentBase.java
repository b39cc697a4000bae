/*
 * Hilt base for the SMS security fragment that replaces the fragment's context and layout inflater
 * with Hilt context wrappers and injects the fragment once. Both onAttach overloads call
 * initContextWrapper, then generatedComponent, then SmsSecurityInjector.injectFragment with this
 * cast to SmsSecurityFragment, so only that subclass can extend it. The component manager is
 * created lazily, with double-checked locking on componentLock and the volatile componentManager
 * field.
 */
package app.sms.security;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.security.sms.SmsSecurityFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltSmsFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper hiltContext;

  public boolean contextReady;

  public final Object componentLock = new Object();

  public volatile FragmentComponentManager componentManager;

  /**
   * Builds the wrapper only once. contextReady records the FragmentGetContextFix flag at that
   * moment and decides whether getContext keeps returning the wrapper after the base context goes
   * null.
   */
  public final void initContextWrapper() {
    if (hiltContext == null) {
      Context context = super.getContext();
      hiltContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach, or after detach while contextReady is false, the base context is null and so
    // is the result.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContextWrapper();
    return hiltContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = hiltContext;
    // A wrapper from an earlier attach must belong to the same activity, so re-attaching to a
    // different activity fails this check.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((SmsSecurityInjector) generatedComponent()).injectFragment((SmsSecurityFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((SmsSecurityInjector) generatedComponent()).injectFragment((SmsSecurityFragment) this);
    }
  }

  /**
   * Set before injectFragment runs, so when both onAttach overloads fire for one attach, members
   * are injected only once.
   */
  public boolean injected = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context makes views inflated by this fragment see the
    // Hilt context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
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
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public HiltSmsFragmentBase(int layoutId) {
    super(layoutId);
  }
}
