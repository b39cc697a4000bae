/*
 * Declares the single injection entry point the base fragment calls through its component on first
 * attach.
 */
package talbelia;

import com.torronor.majica.features.home.talbelia.TalbeLiaFragment;

public interface TalbeLiaFragmentInjector {
    void inject(TalbeLiaFragment fragment);
}
