/*
 * Single injection method that the SMS Hilt base fragment calls with itself.
 */
package app.sms.security;

import com.torronor.majica.features.security.sms.SmsSecurityFragment;

public interface SmsSecurityInjector {
  void injectFragment(SmsSecurityFragment smsSecurityFragment);
}
