/*
 * Injection entry point that fills the confirm fragment's dependencies.
 */
package app.integrate.confirm;

import com.torronor.majica.features.integrate.majica.confirm.MajicaCalveRenConfirmFragment;

public interface ConfirmFragmentInjector {
    public abstract void inject(MajicaCalveRenConfirmFragment fragment);
}
