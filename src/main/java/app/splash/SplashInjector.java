/*
 * Single injection method that the splash Hilt base fragment calls with itself.
 */
package app.splash;

import com.torronor.majica.splash.SplashFragment;

public interface SplashInjector {
  void injectFragment(SplashFragment splashFragment);
}
