/*
 * Contract the TelnoRia base casts its component to for injection.
 */
package app.telnoria;

import com.torronor.majica.features.home.telnoria.TelnoRiaFragment;

public interface TelnoRiaInjector {

	void	inject(TelnoRiaFragment	object);

}
