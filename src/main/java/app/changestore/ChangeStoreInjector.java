/*
 * Component contract that injects a SupportChangeStoreFragment; HiltChangeStoreFragment casts its
 * generated component to this type.
 */
package app.changestore;

import com.torronor.majica.features.home.store.changestore.SupportChangeStoreFragment;

public interface ChangeStoreInjector {
    void injectSupportChangeStoreFragment(SupportChangeStoreFragment fragment);
}
