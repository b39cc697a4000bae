/*
 * Declares the one method that injects dependencies into the expiration popup fragment.
 */
package app.dialog2;

import com.torronor.majica.features.homepopup.expiremoney.PopupMoneyExpirationFragment;

public interface ExpireMoneyDialogInjector {
    void injectExpireMoneyDialog(PopupMoneyExpirationFragment dialog);
}
