/*
 * Injects dependencies into an SmsFragment. SmsFragmentBase calls it on attach.
 */
package app.auth.sms;

import com.torronor.majica.features.auth.sms.SmsFragment;

public interface SmsInjector {
    void inject(SmsFragment smsFragment);
}
