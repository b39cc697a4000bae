/*
 * Entry point through which the Hilt base class injects a StoreInfoWebViewFragment on its first
 * attach.
 */
package app.storeinfo.ui;

import com.torronor.majica.features.storesearch.storeinfo.StoreInfoWebViewFragment;

/**
 * Entry point for injecting StoreInfoWebViewFragment.
 */
public interface StoreInfoWebViewFragmentInjector {
    void injectWebViewFragment(StoreInfoWebViewFragment fragment);
}
