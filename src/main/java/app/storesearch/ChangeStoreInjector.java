package app.storesearch;

import com.torronor.majica.features.storesearch.changestore.ChangeStoreFragment;

/**
 * The component returned by g() must implement this, or the cast fails.
 */
public interface ChangeStoreInjector {

    /**
     * Called with the fragment the first time it attaches.
     *
     * @param fragment the attaching {@link ChangeStoreFragment}
     */
    void injectFragment(ChangeStoreFragment fragment);
}
