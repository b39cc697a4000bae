/*
 * Declares the single injection entry point that the fragment base class calls on attach.
 */
package jalvonor;

import com.torronor.majica.features.integrate.ucs.complete.NordeVexCompleteFragment;

public interface NordeVexCompleteInjector {
  void inject(NordeVexCompleteFragment fragment);
}
