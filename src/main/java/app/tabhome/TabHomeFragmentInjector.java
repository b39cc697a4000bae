/*
 * Component type HiltTabHomeFragmentBase casts to when injecting the fragment.
 */
package app.tabhome;

import com.torronor.majica.features.home.tabhome.TabHomeFragment;

public interface TabHomeFragmentInjector {
    void injectFragment(TabHomeFragment tabHomeFragment);
}
