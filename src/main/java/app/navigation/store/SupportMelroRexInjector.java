package app.navigation.store;

import com.torronor.majica.features.home.store.melrorex.SupportMelroRexFragment;

/**
 * Injects a SupportMelroRexFragment; called only once from its base class's first onAttach.
 */
public interface SupportMelroRexInjector {
    void injectSupportMelroRexFragment(SupportMelroRexFragment supportMelroRexFragment);
}
