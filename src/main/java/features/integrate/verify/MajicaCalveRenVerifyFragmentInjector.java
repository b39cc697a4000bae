/*
 * Interface the Hilt component implements to inject MajicaCalveRenVerifyFragment's dependencies.
 */
package features.integrate.verify;

import com.torronor.majica.features.integrate.majica.verify.MajicaCalveRenVerifyFragment;

public interface MajicaCalveRenVerifyFragmentInjector{
	void inject(MajicaCalveRenVerifyFragment base);
}
