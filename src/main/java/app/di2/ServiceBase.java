/*
 * Declares no members; combines the service component interface with the NCMBFirebaseService
 * injector contract.
 */
package app.di2;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import push.firebase.NCMBFirebaseServiceInjector;

public abstract class ServiceBase implements ServiceComponent, NCMBFirebaseServiceInjector, GeneratedComponent {
}
