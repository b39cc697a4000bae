/*
 * Injection target the fragment's component is cast to on attach.
 */
package app.registersms;

import com.torronor.majica.features.homepopup.registersms.RegisterSmsFragment;

public interface RegisterSmsFragmentInjector {
    void inject(RegisterSmsFragment registerSmsFragment);
}
