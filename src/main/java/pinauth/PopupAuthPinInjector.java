/*
 * Hook through which the dependency graph fills a PopupAuthPinFragment's injected members.
 */
package pinauth;

import com.torronor.majica.features.homepopup.authpin.PopupAuthPinFragment;

public interface PopupAuthPinInjector {

    void injectPopupAuthPinFragment(PopupAuthPinFragment popupAuthPinFragment);
}
