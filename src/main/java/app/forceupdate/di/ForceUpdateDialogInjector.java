package app.forceupdate.di;

import com.torronor.majica.features.homepopup.forceupdate.ForceUpdateAlertDialogFragment;

/**
 * Hilt entry point that injects the force update dialog.
 *
 * @see ForceUpdateDialogBase
 */
public interface ForceUpdateDialogInjector {
    /**
     * Called at most once per instance, from the base class's first onAttach.
     */
    void injectForceUpdateDialog(ForceUpdateAlertDialogFragment forceUpdateDialog);
}
