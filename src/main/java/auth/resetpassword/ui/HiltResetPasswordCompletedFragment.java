/*
 * Hilt base for the reset-password-completed fragment: on attach it builds a context wrapper
 * through injectIfNeeded, then fetches the fragment component from generatedComponent (created
 * lazily under componentLock) and injects this instance through ResetPasswordCompletedInjector.
 * Context, layout inflation and default view model creation are all routed through Hilt, so the
 * concrete subclass must be a ResetPasswordCompletedFragment or the injection cast fails.
 */
package auth.resetpassword.ui;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core2.base.BaseFragment;
import com.torronor.majica.features.home.talbelia.resetPasswordSuccess.ResetPasswordCompletedFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltResetPasswordCompletedFragment extends BaseFragment implements GeneratedComponentManager<Object> {
   public FragmentContextWrapper contextWrapper;
   /**
    * Read by getContext to decide whether the wrapper is still returned when the fragment has no
    * host context; set only when the wrapper is first built.
    */
   public boolean contextWrapperNeeded;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock;
   /**
    * Ensures injection runs at most once per instance, even when both onAttach overloads run for a
    * single attach.
    */
   public boolean injected;

   public HiltResetPasswordCompletedFragment(int layoutId) {
      super(layoutId);
      this.componentLock = new Object();
      this.injected = false;
   }

   public final void injectIfNeeded() {
      if (this.contextWrapper == null) {
         // Only the first call builds the wrapper; later calls keep it, so it stays tied to the
         // first host context it was made from.
         this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      FragmentContextWrapper contextWrapper = this.contextWrapper;
      // A second attach to a different activity than the one the existing wrapper was built on
      // fails this check, so one instance cannot move between hosts.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectIfNeeded();
      if (!this.injected) {
         this.injected = true;
         ((ResetPasswordCompletedInjector)this.generatedComponent()).injectResetPasswordCompletedFragment((ResetPasswordCompletedFragment)this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.injectIfNeeded();
      if (!this.injected) {
         this.injected = true;
         ((ResetPasswordCompletedInjector)this.generatedComponent()).injectResetPasswordCompletedFragment((ResetPasswordCompletedFragment)this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater uses a wrapper around the inflater's own context, so views inflated
      // for this fragment can reach the fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Context getContext() {
      // When detached with the flag off this returns null, as a plain fragment would; otherwise
      // the wrapper is returned.
      if (super.getContext() == null && !this.contextWrapperNeeded) {
         return null;
      } else {
         this.injectIfNeeded();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      // Creates the component manager lazily with double-checked locking.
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
