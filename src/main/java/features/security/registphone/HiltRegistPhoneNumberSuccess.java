/*
 * Wires Hilt dependency injection into RegistPhoneNumberSuccess in the same way as the other Hilt
 * fragment bases. The first attach creates a component-backed context wrapper and injects the
 * fragment once through RegistPhoneNumberSuccessInjector. getContext and onGetLayoutInflater
 * expose that wrapper, so views and lookups see the fragment's component. The component manager is
 * created lazily under a lock, and ViewModels are obtained through Hilt's fragment factory
 * wrapping the default one.
 */
package features.security.registphone;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core2.base.BaseFragment;
import com.torronor.majica.features.security.registPhoneSuccess.RegistPhoneNumberSuccess;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltRegistPhoneNumberSuccess extends BaseFragment implements GeneratedComponentManager {
	public    HiltRegistPhoneNumberSuccess(int layoutResId) {
	super(layoutResId);
	}
	@Override
	public final Context getContext(){
	// With no host context this yields null, unless contextInjected asks to keep returning the
	// existing wrapper.
	if (super.getContext() == null&& !contextInjected) {
	return null;
	}
	initComponentContext();
	return componentContext;
	}
	public ViewComponentManager.FragmentContextWrapper componentContext;
	public boolean contextInjected;
	public final void initComponentContext(){
	// The null check keeps the first wrapper for the whole life of the fragment.
	if (componentContext == null){
	final var context = super.getContext();
	componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
	// The flag decides whether getContext may return the wrapper after the host context is gone.
	contextInjected=FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
	}
	}
	@Override
	public final void onAttach(Context context){
	super.onAttach(context);
	initComponentContext();
	// The shared injected flag stops a second injection when both attach overloads run.
	if (!injected){
	injected = true;
	((RegistPhoneNumberSuccessInjector) HiltRegistPhoneNumberSuccess.this.generatedComponent()).inject((RegistPhoneNumberSuccess) this);
	}
	}
	@Override
	public final void onAttach(Activity activity){
	super.onAttach(activity);
	// This rejects reattaching to a different activity than the one the wrapper was built for.
	Preconditions.checkState(componentContext==null || FragmentComponentManager.findActivity(componentContext)==activity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
	initComponentContext();
	if (!injected){
	injected = true;
	((RegistPhoneNumberSuccessInjector) HiltRegistPhoneNumberSuccess.this.generatedComponent()).inject((RegistPhoneNumberSuccess) this);
	}
	}
	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
	final var layoutInflater = super.onGetLayoutInflater(savedInstanceState);
	// Inflating through the wrapped context lets views created here reach the fragment's
	// component.
	return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}
	public volatile FragmentComponentManager componentManager ;
	public final Object componentLock=new Object();
	@Override
	public final Object generatedComponent(){
	// The second null check inside the lock stops two threads from each creating a manager;
	// volatile makes the write visible to both.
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
	// Hilt's factory wraps the default one, so ViewModels can receive injected dependencies.
	return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
