/*
 * Connects the barcode detail fragment to Hilt. On attach it wraps the host context, obtains a
 * component from a lazily created FragmentComponentManager, and injects the BarCodeDetailFragment
 * subclass at most once. The context returned by getContext and the inflater from
 * onGetLayoutInflater both carry Hilt wrappers. ViewModels come from Hilt's fragment factory,
 * layered over the default one. The fields hold the wrapper, the fix flag, the injection guard and
 * the once-built manager.
 */
package app.barcode.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.barcode.barcodedetail.BarCodeDetailFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Concrete subclasses must be BarCodeDetailFragment, because both attach paths cast this to it
 * before injecting.
 */
public abstract class BarCodeDetailFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean contextInjected;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  /**
   * Forwards the int unchanged to BaseFragment's constructor.
   */
  public BarCodeDetailFragmentBase(int deviceId) {
    super(deviceId);
  }

  // Wraps the base context once, on first use
  public final void initializeComponent() {
    // Runs only until the wrapper exists, so the wrapper is tied to whatever base context was
    // current at that first call.
    if (this.contextWrapper == null) {
      this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
              super.getContext(), this);
      this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

  }

  @Override
  public final Context getContext() {
    // With the fix flag on, a detached fragment still gets the earlier wrapper instead of null.
    if (super.getContext() == null && !this.contextInjected) {
      return null;
    } else {
      this.initializeComponent();
      return this.contextWrapper;
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.initializeComponent();
    // The flag is set before inject runs, so any later onAttach skips injection, even when the
    // first injection threw.
    if (!this.injected) {
      this.injected = true;
      ((BarCodeDetailFragmentInjector) this.generatedComponent())
              .inject((BarCodeDetailFragment) this);
    }

  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects attaching to a different activity once a wrapper exists; on first attach the wrapper
    // is null and the check passes.
    dagger.hilt.internal.Preconditions.checkState(
        this.contextWrapper == null
            ||  FragmentComponentManager.findActivity(this.contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initializeComponent();
    if (!this.injected) {
      this.injected = true;
      ((BarCodeDetailFragmentInjector) this.generatedComponent())
              .inject((BarCodeDetailFragment) this);
    }

  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext((Context) (FragmentComponentManager.createContextWrapper(inflater, this)));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Only the first caller, or callers racing it, take the lock; after that the volatile read
    // alone returns the existing manager.
    if (this.componentManager == null) {

      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }

    return this.componentManager.generatedComponent();
  }
}
