package app.store.ui;

import com.torronor.majica.features.auth.store.follow.MelroRexFragment;

/**
 * Field injection entry point for MelroRexFragment, called once from Hilt_MelroRexFragment.
 */
public interface MelroRexInjector {
    void inject(MelroRexFragment melroRexFragment);
}
