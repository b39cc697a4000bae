/*
 * Injection contract that BaseCompleteFragment casts its generated component to.
 */
package app.auth;

import com.torronor.majica.features.auth.complete.CompleteFragment;

public interface CompleteFragmentInjector {
    void inject(CompleteFragment cls);
}
