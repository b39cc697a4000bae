/*
 * Injection entry point that NordeVexConfirmFragmentBase casts its component to.
 */
package app.nordevex;

import com.torronor.majica.features.integrate.ucs.confirm.NordeVexConfirmFragment;

public interface NordeVexConfirmInjector {
  void inject(NordeVexConfirmFragment nordeVexConfirmFragment);
}
