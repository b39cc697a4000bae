/*
 * Supplies Hilt injection to a fragment that must be a MemberInfoFragment. It lazily builds a
 * FragmentComponentManager and binds the fragment to its component once, on attach. It wraps both
 * the context it returns and the layout inflater, so views created from them resolve the
 * fragment's component. getContext, both onAttach overloads and ensureContextWrapper share the
 * contextWrapper field, which is filled on first use and kept afterwards.
 */
package app.memberinfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoFragment;

import com.torronor.majica.core.base.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager {
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * Set from whether Hilt's fragment getContext fix is disabled; while false, getContext returns
    * null whenever the parent fragment has no context.
    */
   public boolean contextReady;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Both onAttach overloads can run for a single attach, so this flag keeps the bind call to once
    * per fragment instance.
    */
   public boolean injected = false;

   // Wraps the parent context once so that views get the fragment's component.
   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         Context parentContext = super.getContext();
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
         this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // A second attach must reach the same activity, because the wrapper built on the first
      // attach is reused and keeps that host's context.
      Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      // Members are injected only on the first attach.
      if (!this.injected) {
         // The flag is raised before binding; the casts below throw ClassCastException unless the
         // concrete class is a MemberInfoFragment and the component implements
         // MemberInfoFragmentCallback.
         this.injected = true;
         ((MemberInfoFragmentCallback)this.generatedComponent()).bind((MemberInfoFragment)this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning keeps the parent inflater's settings while handing inflated views a context tied
      // to this fragment's component.
      return parentInflater.cloneInContext(FragmentComponentManager.createContextWrapper(parentInflater, this));
   }

   // Double-checked lazy creation of the component manager.
   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public HiltFragmentBase(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public final android.content.Context getContext() {
      if (super.getContext() == null && !this.contextReady) {
         android.content.Context result = null;
         return result;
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
         ((MemberInfoFragmentCallback)this.generatedComponent()).bind((MemberInfoFragment)this);
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory wraps the inherited default, so view models with injected dependencies can
      // be built.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
