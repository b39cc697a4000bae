/*
 * Gives a coupon dialog fragment its injection component and a context wrapper tied to that
 * component. inject lazily builds the wrapper that getContext and both onAttach overloads rely on,
 * and attach then injects the concrete PopupCouponFragment one time. Inflation and default
 * view-model factories go through the same component, whose manager is created once under
 * componentLock.
 */
package app.coupon.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.features.homepopup.coupon.PopupCouponFragment;
import com.torronor.majica.viewbindingdelegate.DefaultViewBindingDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseCouponDialogFragment extends DefaultViewBindingDialogFragment
        implements GeneratedComponentManager<Object> {
  /**
   * volatile lets the unlocked first read in generatedComponent see a fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set before injecting, so the subclass is injected only once even when both onAttach overloads
   * run for one attach.
   */
  public boolean injected = false;

  public boolean hasHiltParent;

  @Override
  public final Context getContext() {
    // With no base context yet, null is returned unless the flag recorded by inject says
    // otherwise.
    if (super.getContext() == null && !hasHiltParent) {
      return null;
    }
    inject();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // On first attach the wrapper is null and the check passes; a wrapper already made for another
    // activity fails with this message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    inject();
    if (!injected) {
      // The cast requires the concrete subclass to be PopupCouponFragment; any other subclass
      // fails with ClassCastException.
      injected = true;
      ((CouponFragmentComponent) generatedComponent()).injectCouponFragment((PopupCouponFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    inject();
    if (!injected) {
      injected = true;
      ((CouponFragmentComponent) generatedComponent()).injectCouponFragment((PopupCouponFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned clone reach the fragment's component through the wrapped
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Creates the component context wrapper once.
  public final void inject() {
    if (contextWrapper == null) {
      // super.getContext bypasses the overridden getContext, which calls inject and would
      // otherwise re-enter this method before contextWrapper is set.
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }


  @Override public final Object generatedComponent() {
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
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
