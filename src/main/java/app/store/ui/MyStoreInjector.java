/*
 * Hilt calls this through Hilt_MyStoreFragment to field-inject MyStoreFragment.
 */
package app.store.ui;

import com.torronor.majica.features.auth.store.follow.MyStoreFragment;

public interface MyStoreInjector {
    void inject(MyStoreFragment myStoreFragment);
}
