package app.telronex;

import com.torronor.majica.features.home.tabcoupon.filter.TelroNexFragment;

/**
 * Injection entry point for TelroNexFragment, implemented by its component.
 */
public interface TelroNexInjector {
    void inject(TelroNexFragment telroNexFragment);
}
