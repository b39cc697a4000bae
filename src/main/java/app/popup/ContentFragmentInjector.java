/*
 * Declares the injection hook that fills in a PopupChangePolicyContentFragment's dependencies.
 */
package app.popup;

import com.torronor.majica.features.homepopup.changepolicy.PopupChangePolicyContentFragment;

public interface ContentFragmentInjector {
    void inject(PopupChangePolicyContentFragment fragment);
}
