/*
 * Ensures that an AES key exists under a fixed alias in the Android keystore and returns that
 * alias. getMasterKeyAlias builds a 256-bit GCM, no-padding key spec that requires user
 * authentication and is invalidated by new biometric enrollment. It generates the key only when
 * the alias is absent and rethrows any failure unchecked through sneakyThrow.
 */
package app.crypto;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;

import javax.crypto.KeyGenerator;

public final class MasterKeyHelper {
  public static final String getMasterKeyAlias() {
    try {
      KeyGenParameterSpec.Builder keyGenParameterSpecBuilder = new KeyGenParameterSpec.Builder(
              "_majica_androidx_security_master_key_", 1 | 2).setBlockModes("GCM").setEncryptionPaddings("NoPadding")
              .setKeySize(256).setUserAuthenticationRequired(true)
              .setInvalidatedByBiometricEnrollment(true).setUserAuthenticationValidWhileOnBody(false);
      // Both branches give authentication a 10-second validity window. API R and later use the
      // newer setter, which also takes the allowed authentication types.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
          keyGenParameterSpecBuilder.setUserAuthenticationParameters(10, 3);
      } else {
          keyGenParameterSpecBuilder.setUserAuthenticationValidityDurationSeconds(10);
      }

      KeyGenParameterSpec keyGenParameterSpec = keyGenParameterSpecBuilder.build();
      String keystoreAlias = keyGenParameterSpec.getKeystoreAlias();

      KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
      keyStore.load(null);
      // An existing key is reused as it is, so a change to the spec above does not affect a key
      // already stored under the alias.
      if (keyStore.containsAlias(keystoreAlias) == false) {
          try {
              KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                      "AndroidKeyStore");
              keyGenerator.init(keyGenParameterSpec);
              keyGenerator.generateKey();
          } catch (ProviderException e) {
              throw new GeneralSecurityException(e.getMessage(), e);
          }
      }
      return keyGenParameterSpec.getKeystoreAlias();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
  }
}
