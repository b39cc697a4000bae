/*
 * Declares a single injection entry point that takes a StoreSearchFragment.
 */
package app.storesearch2;

import com.torronor.majica.features.storesearch.storesearch.StoreSearchFragment;

public interface StoreSearchInjector {

    void inject(StoreSearchFragment storeSearchFragment);
}
