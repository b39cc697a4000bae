/*
 * Injection contract that the generated base fragment calls once, on attach, to fill
 * SelectAddressMemberInfoFragment's dependencies.
 */
package app.selectaddress.memberinfo;

import com.torronor.majica.features.home.tabmypage.selectaddress.SelectAddressMemberInfoFragment;

public interface SelectAddressMemberInfoInjector {
  void inject(SelectAddressMemberInfoFragment selectAddressMemberInfoFragment);
}
