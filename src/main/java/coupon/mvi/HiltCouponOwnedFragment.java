/*
 * Wires Hilt dependency injection into CouponOwnedFragment, which must be the concrete subclass
 * because onAttach casts this to it. On attach, the host context is wrapped in a fragment context
 * wrapper, and the component is built lazily by a FragmentComponentManager. That component is cast
 * to CouponOwnedInjector to inject the fragment once. getContext and onGetLayoutInflater hand out
 * the wrapped context, so lookups and inflated views resolve against the fragment component. The
 * default ViewModel factory is replaced with Hilt's fragment factory.
 */
package coupon.mvi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core2.base.BaseFragment;
import com.torronor.majica.features.home.tabcoupon.owned.CouponOwnedFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class HiltCouponOwnedFragment extends BaseFragment
    implements GeneratedComponentManager {
  @Nullable
  public volatile FragmentComponentManager componentManager;

  /**
   * Set before inject is called, so injection runs once even when both onAttach overloads run for
   * the same attach.
   */
  public boolean injected = false;

  /**
   * Assigned once, in initContextWrapper, from
   * FragmentGetContextFix.isFragmentGetContextFixDisabled; getContext reads it only when the
   * superclass context is null.
   */
  public boolean contextFixEnabled;

  public final Object componentLock = new Object();

  @Nullable
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Creates the wrapper only while componentContext is null, so later calls keep the first wrapper
   * and the first flag value.
   */
  public final void initContextWrapper() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public HiltCouponOwnedFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // While detached (superclass context null), this returns null unless the flag is set;
    // otherwise the wrapper is created if needed and returned.
    if (super.getContext() == null && !contextFixEnabled) {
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
      ((CouponOwnedInjector)generatedComponent())
          .inject(((CouponOwnedFragment) this));
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // Attaching again to a different activity fails this check, because the stored wrapper keeps
    // the first activity.
    Preconditions.checkState(wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((CouponOwnedInjector)generatedComponent())
          .inject(((CouponOwnedFragment) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context makes views inflated by this fragment see the
    // fragment component.
    return localInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets other threads see a published manager, and
    // componentLock keeps creation to one thread, so only one manager is built.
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
    // Hilt's factory wraps the superclass factory, which it receives as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(
          this,
          super.getDefaultViewModelProviderFactory());
  }

}
