/*
 * Sets up dependency injection for the fragment. On attach it wraps the host context in a fragment
 * context wrapper, lazily builds a fragment component manager, and injects the TalbeLiaFragment
 * subclass once through that component. getContext and the layout inflater both hand out the
 * wrapped context, so lookups and inflated views see the fragment's bindings. The view-model
 * factory is routed through Hilt's fragment factory. The wrapper, the component manager and the
 * injected flag are shared state, and ensureContextWrapper must run before the wrapper is read,
 * which getContext and both onAttach overloads do.
 */
package talbelia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.home.talbelia.TalbeLiaFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseTalbeLiaFragment extends BaseFragment implements GeneratedComponentManager<Object> {
   /**
    * Created on the first ensureContextWrapper call and never replaced afterwards;
    * onAttach(Activity) checks it against each new activity.
    */
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * Holds whether the context fix is disabled; when true, getContext keeps returning the wrapper
    * even after the superclass context has gone null.
    */
   public boolean isDaggerContext;
   /**
    * Volatile so the unlocked first null check in generatedComponent sees a fully built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Guards against injecting twice when both onAttach overloads run for one attach.
    */
   public boolean injected = false;

   public BaseTalbeLiaFragment(int layoutId) {
      super(layoutId);
   }

   // Wraps the host context once so Hilt can resolve fragment-scoped bindings.
   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         this.isDaggerContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // A detached fragment normally reports null, unless the flag set in ensureContextWrapper
      // says to keep serving the wrapper.
      if (super.getContext() == null && !this.isDaggerContext) {
         return null;
      }
      this.ensureContextWrapper();
      return this.contextWrapper;
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((TalbeLiaFragmentInjector)this.generatedComponent()).inject((TalbeLiaFragment)this);
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
      // Fails if a wrapper already exists for a different activity, which happens when one
      // fragment instance is attached again to a new host.
      dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((TalbeLiaFragmentInjector)this.generatedComponent()).inject((TalbeLiaFragment)this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater into the wrapped context, so views inflated for this fragment resolve
      // through the fragment component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the lock is taken only while the manager is still null, so later
      // calls skip synchronization.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
