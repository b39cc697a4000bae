/*
 * Implements NavigationBarView.a_2 and keeps the HomeFragment passed to it. The class body
 * declares no methods of its own.
 */
package app.home.navigation;

import com.torronor.majica.features.home.HomeFragment;
import com.google.android.material.navigation.NavigationBarView;

public final class HomeNavItemListener implements NavigationBarView.a_2 {

    public final HomeFragment homeFragment;

    public HomeNavItemListener(HomeFragment homeFragment) {
        super();
        this.homeFragment = homeFragment;
    }
}
