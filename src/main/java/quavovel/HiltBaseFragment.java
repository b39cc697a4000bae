/*
 * Hilt base for a fragment. It builds the fragment's dependency component lazily, wraps the
 * fragment's context and layout inflater in Hilt context wrappers, and injects the fragment once
 * on first attach. Each onAttach creates the context wrapper before injecting, and getContext then
 * returns that wrapper instead of the plain context. The component manager is created on first use
 * under a lock and shared across threads.
 */
package quavovel;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.auth.birthdayauthlogin.QuavoVelLoginFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;


/**
 * Only a QuavoVelLoginFragment may extend this, because injection casts this to that type.
 */
public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
   /**
    * Volatile so the double-checked creation in generatedComponent hands other threads a fully
    * built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true,
    * getContext keeps returning the wrapper even after the base context becomes null.
    */
   public boolean contextInjected;
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * Set before inject runs, so injection happens at most once, even if both onAttach overloads
    * run or inject throws.
    */
   public boolean injected = false;

   public HiltBaseFragment(int layoutId) {
      super(layoutId);
   }

   public final void ensureContextWrapper() {
      // The wrapper is built only once; later calls keep it, and onAttach(Activity) checks it
      // against the newly attached activity.
      if(this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      if(this.componentManager == null) {
         synchronized(this.componentLock) {
            if(this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      Context context;
      // With no base context and the flag false, getContext returns null, as a detached fragment
      // would.
      if(super.getContext() == null && !this.contextInjected) {
         context = null;
      } else {
         this.ensureContextWrapper();
         context = this.contextWrapper;
      }

      return context;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      // Once a wrapper exists, attaching to a different activity throws IllegalStateException.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      if(!this.injected) {
         this.injected = true;
         ((QuavoVelLoginInjector)this.generatedComponent()).inject((QuavoVelLoginFragment)this);
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      if(!this.injected) {
         this.injected = true;
         ((QuavoVelLoginInjector)this.generatedComponent()).inject((QuavoVelLoginFragment)this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The cloned inflater carries a Hilt context wrapper, so views it inflates see the wrapped
      // context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
