/*
 * Generated-component contract that EGiftHiltFragment casts to in order to inject an
 * EGiftFragment.
 */
package app.gift;

import com.torronor.majica.features.home.gift.EGiftFragment;

public interface EGiftFragmentInjector {
    void inject(EGiftFragment eGiftFragment);
}
