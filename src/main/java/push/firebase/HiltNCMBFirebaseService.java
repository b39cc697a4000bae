/*
 * Injects NCMBFirebaseService through its Hilt component before the base onCreate runs, and
 * creates the service component manager lazily under double-checked locking.
 */
package push.firebase;

import com.torronor.majica.push.NCMBFirebaseService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import uh.l_2;

public abstract class HiltNCMBFirebaseService extends l_2 implements GeneratedComponentManager {
	@Override
	public final void onCreate(){
	// Injection comes before super.onCreate so fields are set before base startup code runs, and
	// the flag keeps it to a single injection.
	if (!injected){
	injected = true;
	((NCMBFirebaseServiceInjector) HiltNCMBFirebaseService.this.generatedComponent()).inject((NCMBFirebaseService) this);
	}
	super.onCreate();
	}
	public volatile ServiceComponentManager componentManager ;
	public final Object componentLock=new Object();
	@Override
	public final Object generatedComponent(){
	if (componentManager == null){
	synchronized(componentLock){
	if (componentManager == null){
	// The manager is created once and shared by all later callers.
	componentManager=new ServiceComponentManager(this);
	}
	}
	}
	return componentManager.generatedComponent();
	}
	public boolean injected=false;
}
