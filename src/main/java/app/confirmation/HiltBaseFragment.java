/*
 * Wires a fragment into Hilt dependency injection. On attach it builds a component-aware context
 * wrapper, then injects the fragment once through RegistrationConfirmationInjector. getContext,
 * the layout inflater and the default view model factory all route through Hilt's managers, so
 * views and view models created here see the fragment's component. The component manager is built
 * lazily and shared across threads under componentLock.
 */
package app.confirmation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.auth.confirmation.RegistrationConfirmationFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager {
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * volatile so that the unlocked first check in generatedComponent sees a manager fully
    * published by another thread.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock;
   /**
    * True once the wrapper exists and FragmentGetContextFix is disabled; getContext then keeps
    * returning the wrapper even when the base context is gone.
    */
   public boolean contextReady;
   public boolean injected;

   public HiltBaseFragment(int contentLayoutId) {
      super(contentLayoutId);
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // A wrapper left from an earlier attach must belong to the same activity. Reattaching to
      // another activity fails the state check with IllegalStateException.
      if (this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      // Both onAttach overloads can run for one attach, so the injected flag limits injection to a
      // single call. The context wrapper is set up first so that injected code can use it.
      if (!this.injected) {
         this.injected = true;
         ((RegistrationConfirmationInjector)this.generatedComponent()).inject((RegistrationConfirmationFragment)this);
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((RegistrationConfirmationInjector)this.generatedComponent()).inject((RegistrationConfirmationFragment)this);
      }

   }

   @Override
   public final Context getContext() {
      // Before attach, null is returned unless contextReady was set by an earlier attach.
      if (super.getContext() == null && !this.contextReady) {
         return null;
      } else {
         this.initComponentContext();
         return this.contextWrapper;
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater with a wrapper gives views inflated here a context tied to this
      // fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void initComponentContext() {
      if (this.contextWrapper == null) {
         Context baseContext = super.getContext();
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
         this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      // Lazily creates the component manager with double-checked locking.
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
