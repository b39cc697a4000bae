/*
 * Supplies the maintenance payment fragment with its injection component and a component-aware
 * context. inject lazily builds the wrapper used by getContext and attach, and either onAttach
 * overload then injects the concrete MaintenancePaymentFragment one time. Inflation and default
 * view-model factories go through the same component, created once under componentLock.
 */
package app.maintenance.payment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.maintenance.payment.MaintenancePaymentFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseMaintenancePaymentFragment extends BaseFragment
        implements GeneratedComponentManager<Object> {
  /**
   * volatile lets the unlocked first read in generatedComponent see a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean injected = false;

  /**
   * Recorded by inject from the get-context flag; when true, getContext skips its early null
   * return even without a base context.
   */
  public boolean hasHiltParent;

  /**
   * layoutId is handed unchanged to BaseFragment.
   */
  public BaseMaintenancePaymentFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public final Context getContext() {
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
    // The wrapper is still null on the first attach, so the check passes; a later attach to a
    // different activity fails with this message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    inject();
    // injected is set before the call, so whichever overload runs first injects and the other
    // skips; the cast needs the concrete subclass to be MaintenancePaymentFragment.
    if (!injected) {
      injected = true;
      ((MaintenancePaymentComponent) generatedComponent())
              .injectMaintenancePaymentFragment((MaintenancePaymentFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    inject();
    if (!injected) {
      injected = true;
      ((MaintenancePaymentComponent) generatedComponent())
              .injectMaintenancePaymentFragment((MaintenancePaymentFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned clone get the fragment's component context instead of
    // the plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Creates the component context wrapper once.
  public final void inject() {
    if (contextWrapper == null) {
      // super.getContext is used because the overridden getContext calls inject and would re-enter
      // this method.
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }


  @Override public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Created at most once; later calls reuse this manager and only ask it for the
          // component.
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
