package app.storeinfo.ui;

import com.torronor.majica.features.storesearch.storeinfo.StoreInfoFragment;

/**
 * Entry point for injecting StoreInfoFragment.
 */
public interface StoreInfoFragmentInjector {
    /**
     * HiltStoreInfoFragment calls this at most once per fragment instance, guarded by its injected
     * flag.
     */
    void injectFragment(StoreInfoFragment fragment);
}
