/*
 * Injection entry point that the error alert dialog's component is cast to.
 */
package app.error;

import com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment;

public interface ErrorAlertDialogInjector {
    void inject(ErrorAlertDialogFragment fragment);
}
