/*
 * Adds Hilt dependency injection to a view-binding dialog fragment. A FragmentComponentManager is
 * built lazily and supplies the component, and the attach hooks use it to inject once through
 * FragmentInjectorA. A context wrapper is built from the host context on first need. getContext
 * returns that wrapper, and the layout inflater is cloned with it, so code and views of this
 * fragment see the component-aware context. onAttach must run before anything reads injected
 * members, and ViewModel creation goes through Hilt's fragment factory.
 */
package app.homepopup3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.torronor.majica.features.homepopup.webview.PopupWebViewDialogFragment;
import com.torronor.majica.viewbindingdelegate.DefaultViewBindingDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PopupWebViewErrorSystemDialogFragmentA extends DefaultViewBindingDialogFragment implements GeneratedComponentManager {
  /**
   * Built once by initializeComponentContext and then reused. onAttach compares its activity with
   * a later host to detect re-attachment to a different activity.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Volatile so that the double-checked creation in generatedComponent hands other threads a fully
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again inside the lock, so two racing callers create only one manager.
        if (componentManager == null) {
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
      // getContext reads this value. When the library reports the get-context fix as disabled, it
      // is true, and getContext keeps returning the wrapper after the host context becomes null.
      hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public boolean hasContextWrapper;

  @Override
  public final Context getContext() {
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
    // Fails with this message if a wrapper already exists for a different activity, which means
    // the instance was retained across hosts.
    Preconditions.checkState(contextWrapper == null
                    || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Both attach overloads can run for one attach. The flag makes whichever runs first do the
    // injection and the other skip it.
    if (!injected) {
      injected = true;
      FragmentInjectorA injector = (FragmentInjectorA) generatedComponent();
      // The injector takes no argument; the cast still checks the concrete fragment type.
      PopupWebViewDialogFragment fragment = (PopupWebViewDialogFragment) this;
      injector.injectFragment();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      FragmentInjectorA injector = (FragmentInjectorA) generatedComponent();
      // The injector takes no argument; the cast still checks the concrete fragment type.
      PopupWebViewDialogFragment fragment = (PopupWebViewDialogFragment) this;
      injector.injectFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with the wrapper gives views inflated here the component-aware context instead of
    // the plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
