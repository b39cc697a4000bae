/*
 * Declares the injection hook that fills in a PopupChangePolicyFragment's dependencies.
 */
package app.popup;

import com.torronor.majica.features.homepopup.changepolicy.PopupChangePolicyFragment;

public interface ChangePolicyInjector {
    void injectFragment(PopupChangePolicyFragment fragment);
}
