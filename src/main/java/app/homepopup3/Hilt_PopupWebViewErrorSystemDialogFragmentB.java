/*
 * Adds Hilt injection to the error-system web-view dialog fragment. generatedComponent builds one
 * FragmentComponentManager under a lock. The first onAttach casts that component to
 * WebViewFragmentInjector and passes this fragment into it, cast to
 * PopupWebViewErrorSystemDialogFragment. The wrapper built in initializeComponentContext is what
 * getContext returns and what the layout inflater is cloned with. Injected members are only set
 * once onAttach has run.
 */
package app.homepopup3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.torronor.majica.features.homepopup.webview.PopupWebViewErrorSystemDialogFragment;
import com.torronor.majica.viewbindingdelegate.DefaultViewBindingDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PopupWebViewErrorSystemDialogFragmentB extends DefaultViewBindingDialogFragment implements GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Only the first caller through the lock builds the manager. The volatile field makes it
          // visible to the unlocked read above.
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      // Stored so that getContext can still return the wrapper after detach when the library flag
      // reports the get-context fix as disabled.
      hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public boolean hasContextWrapper;

  @Override
  public final Context getContext() {
    // Returns null before attach, and after detach unless that flag was recorded as true.
    // Otherwise the wrapper is built on demand.
    if (super.getContext() == null && !hasContextWrapper) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Throws with this message when the existing wrapper's activity differs from the new one, as
    // happens when an instance is retained and re-attached.
    Preconditions.checkState(contextWrapper == null
                    || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      // The flag is set before the call, so the other onAttach overload, which can run for the
      // same attach, does not inject again. The cast throws if a subclass is not the error-system
      // fragment.
      injected = true;
      ((WebViewFragmentInjector) generatedComponent()).injectWebViewFragment((PopupWebViewErrorSystemDialogFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((WebViewFragmentInjector) generatedComponent()).injectWebViewFragment((PopupWebViewErrorSystemDialogFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass default factory in Hilt's fragment factory, which is used for
    // ViewModels created without an explicit factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
