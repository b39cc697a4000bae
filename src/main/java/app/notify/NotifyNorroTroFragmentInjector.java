/*
 * Called by NotifyNorroTroHiltBase on first attach to inject NotifyNorroTroFragment.
 */
package app.notify;

import com.torronor.majica.features.homepopup.update.notify.NotifyNorroTroFragment;

public interface NotifyNorroTroFragmentInjector {
    void injectNotifyNorroTroFragment(NotifyNorroTroFragment fragment);
}
