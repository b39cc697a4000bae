/*
 * Hilt injection base for ResetPasswordFragment. On the first attach, through either onAttach
 * overload, injectIfNeeded wraps the host context in a FragmentContextWrapper. The fragment is
 * then passed once to ResetPasswordFragmentBinder.attachFragment on the lazily created component.
 * getContext and the cloned layout inflater hand out that wrapper, and view models come from
 * Hilt's fragment factory wrapped around the default one.
 */
package app.ui;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.auth.password.reset.ResetPasswordFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for the auth ResetPasswordFragment (reset by phone). Injection casts this to that type,
 * so it is the only subclass that works.
 */
public abstract class BaseFragment2 extends BaseFragment implements GeneratedComponentManager<Object> {
   public FragmentContextWrapper contextWrapper;
   /**
    * Holds FragmentGetContextFix's disabled flag; when true, getContext returns the wrapper even
    * after the fragment's own context is gone, and otherwise it returns null then.
    */
   public boolean contextWrapperNeeded;
   /**
    * Volatile for the double-checked lock in generatedComponent; componentLock is the monitor that
    * lock uses.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock;
   /**
    * Guards attachFragment, since both onAttach overloads may run during one attach.
    */
   public boolean injected;

   public BaseFragment2(int layoutId) {
      super(layoutId);
      this.componentLock = new Object();
      this.injected = false;
   }

   /**
    * Only creates the context wrapper, and only while none exists, so a later attach keeps the
    * first wrapper and the activity it was built from.
    */
   public final void injectIfNeeded() {
      if (this.contextWrapper == null) {
         this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      FragmentContextWrapper contextWrapper = this.contextWrapper;
      // A retained fragment re-attached to a different activity fails here instead of keeping a
      // wrapper bound to the old one.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectIfNeeded();
      if (!this.injected) {
         // Set before injecting, so the other overload, running for the same attach, finds it true
         // and skips.
         this.injected = true;
         ((ResetPasswordFragmentBinder)this.generatedComponent()).attachFragment((ResetPasswordFragment)this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.injectIfNeeded();
      if (!this.injected) {
         this.injected = true;
         ((ResetPasswordFragmentBinder)this.generatedComponent()).attachFragment((ResetPasswordFragment)this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Context getContext() {
      if (super.getContext() == null && !this.contextWrapperNeeded) {
         return null;
      } else {
         this.injectIfNeeded();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Lets ViewModel creation go through Hilt's factory, which falls back to the default factory
      // for view models Hilt does not provide.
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
      // Once the manager exists, calls skip the lock and go straight to it.
      return this.componentManager.generatedComponent();
   }
}
