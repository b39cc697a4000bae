/*
 * Injection entry point that HiltFragmentBase calls once, on first attach, to fill a
 * StoreSelectionFragment.
 */
package app.storeselection2;

import com.torronor.majica.features.auth.store.StoreSelectionFragment;

public interface StoreSelectionComponent {
	void inject(StoreSelectionFragment fragment);
}
