/*
 * Adds Hilt injection to a loader fragment. On attach it wraps the host context, builds a
 * FragmentComponentManager once, and injects the fragment through OfflineErrorInjector. getContext
 * returns the wrapped context, and the layout inflater is cloned with it, so inflated views see
 * the component-aware context. Every subclass instance must be an OfflineErrorFragment, because
 * injection casts this to that type.
 */
package offlineerror;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.loader.BaseFragmentWithLoader;
import com.torronor.majica.features.offlineerror.OfflineErrorFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltLoaderFragment<Content> extends BaseFragmentWithLoader<Content> implements GeneratedComponentManager {
   /**
    * Guards the one-time creation of componentManager; that field is volatile so the
    * unsynchronized first check sees a fully built manager.
    */
   public final Object componentLock = new Object();
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   public boolean contextFixDisabled;
   public volatile FragmentComponentManager componentManager;
   /**
    * Set before injecting, so that when both onAttach overloads run, members are injected only
    * once.
    */
   public boolean injected = false;

   public HiltLoaderFragment(int layoutId) {
      super(layoutId);
   }

   public final void ensureContextWrapper() {
      // The wrapper is created once, and contextFixDisabled is read at the same moment from the
      // same base context.
      if (this.contextWrapper == null) {
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // With the fix enabled, a detached fragment reports no context; with the fix disabled, the
      // earlier wrapper is returned instead.
      if (super.getContext() == null && !this.contextFixDisabled) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((OfflineErrorInjector)this.generatedComponent()).inject((OfflineErrorFragment) (Object) this);
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      // Fails if the fragment is attached again to a different activity from the one its wrapper
      // came from.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((OfflineErrorInjector)this.generatedComponent()).inject((OfflineErrorFragment) (Object) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         // Double-checked locking ensures that concurrent first calls create exactly one manager.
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
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
