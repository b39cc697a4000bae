package app.integrate2;

import com.torronor.majica.features.integrate.majica.complete.MajicaCalveRenCompleteFragment;

/**
 * Implemented by the object g() returns. The fragment base casts to this type before injecting.
 */
public interface CompleteFragmentInjector {
    // Inject method signature for the fragment that needs Hilt injection
    void injectCompleteFragment(MajicaCalveRenCompleteFragment fragment);
}
