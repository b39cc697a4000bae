/*
 * Wires Hilt dependency injection into MajicaCalveRenVerifyFragment. On attach it creates a
 * wrapped component context once, then injects the fragment through the generated component once,
 * guarded by the injected flag. getContext and the layout inflater both hand out the wrapped
 * context, so lookups from views resolve against the fragment's component. The component manager
 * is built lazily under double-checked locking, and the default ViewModel factory is routed
 * through Hilt's fragment factory.
 */
package features.integrate.verify;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core2.base.BaseFragment;
import com.torronor.majica.features.integrate.majica.verify.MajicaCalveRenVerifyFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltMajicaCalveRenVerifyFragment extends BaseFragment implements GeneratedComponentManager {
	public    HiltMajicaCalveRenVerifyFragment(int layoutResId) {
	super(layoutResId);
	}
	@Override
	public final Context getContext(){
	// This returns null only when there is no host context and contextInjected is false; otherwise
	// it builds the wrapper if needed and returns it.
	if (super.getContext() == null&& !contextInjected) {
	return null;
	}
	initComponentContext();
	return componentContext;
	}
	public ViewComponentManager.FragmentContextWrapper componentContext;
	public boolean contextInjected;
	public final void initComponentContext(){
	// The wrapper is built once, so later calls keep the first host context.
	if (componentContext == null){
	final var context = super.getContext();
	componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
	// When this flag is true, getContext keeps returning the wrapper even after the host context
	// is gone.
	contextInjected=FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
	}
	}
	@Override
	public final void onAttach(Context context){
	super.onAttach(context);
	initComponentContext();
	// Both onAttach overloads share this flag, so inject runs once even if both are called.
	if (!injected){
	injected = true;
	((MajicaCalveRenVerifyFragmentInjector) HiltMajicaCalveRenVerifyFragment.this.generatedComponent()).inject((MajicaCalveRenVerifyFragment) this);
	}
	}
	@Override
	public final void onAttach(Activity activity){
	super.onAttach(activity);
	// A repeat attach must come from the same activity the wrapper was built from; otherwise this
	// throws IllegalStateException.
	Preconditions.checkState(componentContext==null || FragmentComponentManager.findActivity(componentContext)==activity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
	initComponentContext();
	if (!injected){
	injected = true;
	((MajicaCalveRenVerifyFragmentInjector) HiltMajicaCalveRenVerifyFragment.this.generatedComponent()).inject((MajicaCalveRenVerifyFragment) this);
	}
	}
	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
	final var layoutInflater = super.onGetLayoutInflater(savedInstanceState);
	// Cloning the inflater onto the wrapper gives inflated views the component context instead of
	// the plain host.
	return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}
	public volatile FragmentComponentManager componentManager ;
	public final Object componentLock=new Object();
	@Override
	public final Object generatedComponent(){
	// The double-checked lock with the volatile field lets concurrent callers share one
	// FragmentComponentManager.
	if (componentManager == null){
	synchronized(componentLock){
	if (componentManager == null){
	componentManager=new FragmentComponentManager(this);
	}
	}
	}
	return componentManager.generatedComponent();
	}
	public boolean injected=false;
	@Override
	public final  ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
	return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
