/*
 * Contract that the fragment component implements in order to inject dependencies into a
 * HomeFragment.
 */
package app.home.navigation;

import com.torronor.majica.features.home.HomeFragment;

public interface HomeFragmentInjector {
    void inject(HomeFragment injectorFragment);
}
