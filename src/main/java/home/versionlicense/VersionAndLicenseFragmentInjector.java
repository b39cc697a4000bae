/*
 * Declares the one method that the version-and-license fragment base calls on its generated
 * component to inject the fragment.
 */
package home.versionlicense;

import com.torronor.majica.features.home.versionnlicense.VersionAndLicenseFragment;

public interface VersionAndLicenseFragmentInjector {
  void injectVersionAndLicenseFragment(VersionAndLicenseFragment fragment);
}
